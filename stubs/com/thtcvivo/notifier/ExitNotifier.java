/*
 * Stand-in for the channel SDK's exit result.
 */
package com.thtcvivo.notifier;

public interface ExitNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
