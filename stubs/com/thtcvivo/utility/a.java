/*
 * Stand-in for the channel SDK's adapter lookup: a() gives the factory whose activity adapter
 * logs the application-level init.
 */
package com.thtcvivo.utility;

import android.content.Context;
import android.util.Log;

import com.thtcvivo.apiadapter.IAdapterFactory;

public class a {
	public static IAdapterFactory a() {
		return new IAdapterFactory() {
			@Override
			public IActivityAdapter adtActivity() {
				return new IActivityAdapter() {
					@Override
					public void onApplicationInit(Context context) {
						Log.d("ChannelSdk", "application init");
					}
				};
			}
		};
	}
}
