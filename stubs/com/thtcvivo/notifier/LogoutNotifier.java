/*
 * Stand-in for the channel SDK's logout result.
 */
package com.thtcvivo.notifier;

public interface LogoutNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
