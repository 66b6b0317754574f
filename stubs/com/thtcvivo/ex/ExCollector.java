/*
 * Stand-in for the channel SDK's crash collector: it only logs that it was started.
 */
package com.thtcvivo.ex;

import android.content.Context;
import android.util.Log;

public class ExCollector {
	public static void a(Context context) {
		Log.d("ChannelSdk", "collector started");
	}
}
