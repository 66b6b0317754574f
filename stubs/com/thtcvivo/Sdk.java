/*
 * Stand-in for the channel SDK's entry point. init reports to the init notifier: success once
 * AppConfig has been set up and a product code and key are given, else failure. exit reports
 * success to the exit notifier.
 */
package com.thtcvivo;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.thtcvivo.utility.AppConfig;

public class Sdk {
	private static final String TAG = "ChannelSdk";
	private static final Sdk instance = new Sdk();

	public static Sdk getInstance() {
		return instance;
	}

	public void registerGlobalReceiver(Context context) {
		Log.d(TAG, "global receiver registered");
	}

	public void init(Activity activity, String productCode, String productKey) {
		if (AppConfig.getInstance().isInitialized() && !TextUtils.isEmpty(productCode) && !TextUtils.isEmpty(productKey)) {
			Platform.getInstance().initNotifier.onSuccess();
		} else {
			Platform.getInstance().initNotifier.onFailed("not set up, or no product code and key", "");
		}
	}

	public void exit(Activity activity) {
		Platform.getInstance().exitNotifier.onSuccess();
	}
}
