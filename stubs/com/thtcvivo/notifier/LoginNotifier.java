/*
 * Stand-in for the channel SDK's login result.
 */
package com.thtcvivo.notifier;

import com.thtcvivo.entity.UserInfo;

public interface LoginNotifier {
	void onSuccess(UserInfo user);

	void onCancel();

	void onFailed(String message, String trace);
}
