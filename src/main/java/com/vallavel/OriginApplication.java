/*
 * Runs GameApplication's attachBaseContext and onCreate first, then hands the same context to
 * InApplicationMethod, so the SDK setup there always follows the superclass call; onTerminate only
 * logs.
 */
package com.vallavel;

import android.content.Context;
import android.util.Log;

import com.thtcvivo.GameApplication;

public class OriginApplication extends GameApplication {

	@Override
  	public void onCreate() {
		super.onCreate();
		InApplicationMethod.onCreate(this);
		Log.i("OriginApplication", "implements application onCreate");
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		Log.i("OriginApplication", "implements application onTerminate");
	}
	
	@Override
	protected void attachBaseContext(Context base) {
	    super.attachBaseContext(base);
	    InApplicationMethod.attachBaseContext(base);
	    Log.i("OriginApplication", "implements application attachBaseContext");
	}
}
