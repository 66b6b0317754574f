/*
 * Stand-in for the channel SDK's switch-account result.
 */
package com.thtcvivo.notifier;

import com.thtcvivo.entity.UserInfo;

public interface SwitchAccountNotifier {
	void onSuccess(UserInfo user);

	void onCancel();

	void onFailed(String message, String trace);
}
