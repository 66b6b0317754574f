/*
 * Stand-in for the channel SDK's configuration: it is set up once it has the application's context.
 */
package com.thtcvivo.utility;

import android.content.Context;

public class AppConfig {
	private static final AppConfig instance = new AppConfig();

	private Context context;

	public static AppConfig getInstance() {
		return instance;
	}

	public void init(Context context) {
		this.context = context;
	}

	public boolean isInitialized() {
		return context != null;
	}
}
