/*
 * Stand-in for the channel SDK's init result.
 */
package com.thtcvivo.notifier;

public interface InitNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
