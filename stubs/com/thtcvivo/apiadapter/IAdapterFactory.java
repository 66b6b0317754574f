/*
 * Stand-in for the channel SDK's adapter factory.
 */
package com.thtcvivo.apiadapter;

import android.content.Context;

public interface IAdapterFactory {
	IActivityAdapter adtActivity();

	interface IActivityAdapter {
		void onApplicationInit(Context context);
	}
}
