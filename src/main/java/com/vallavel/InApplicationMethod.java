/*
 * Holds static hooks that OriginApplication calls from its lifecycle. attachBaseContext
 * initializes AppConfig and registers the SDK's global receiver with the context. onCreate keeps
 * the adapter factory in a static field and passes the context to its activity adapter's
 * onApplicationInit.
 */
package com.vallavel;

import android.content.Context;
import android.util.Log;

import com.thtcvivo.Sdk;
import com.thtcvivo.apiadapter.IAdapterFactory;
import com.thtcvivo.ex.ExCollector;
import com.thtcvivo.utility.AppConfig;
import com.thtcvivo.utility.a;

public class InApplicationMethod {
	static final boolean isDebug = false;
	private static IAdapterFactory iAdapterFactory = null;
	
	public static void onCreate(Context context){
		Log.d("VallaVel", "Run old Application onCreate Method.");
		iAdapterFactory=a.a();
		iAdapterFactory.adtActivity().onApplicationInit(context);
	}
	
	public static void attachBaseContext(Context context){
		Log.d("VallaVel", "Run old Application attachBaseContext Method.");
		AppConfig.getInstance().init(context);
		Sdk.getInstance().registerGlobalReceiver(context);
		ExCollector.a(context);
	}
}
