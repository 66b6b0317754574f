/*
 * Stand-in for the channel SDK's account service. login signs in the account that the run has set
 * with setAccount (none set: the user closed the sign-in, a cancel); switchAccount plays the SDK's
 * own account screen switching to another account.
 */
package com.thtcvivo;

import android.app.Activity;
import android.util.Log;

import com.thtcvivo.entity.GameRoleInfo;
import com.thtcvivo.entity.UserInfo;

public class User {
	private static final String TAG = "ChannelUser";
	private static final User instance = new User();

	private UserInfo account;
	private GameRoleInfo gameRoleInfo;

	public static User getInstance() {
		return instance;
	}

	public void setAccount(UserInfo account) {
		this.account = account;
	}

	public void login(Activity activity) {
		if (account == null) {
			Platform.getInstance().loginNotifier.onCancel();
		} else {
			Platform.getInstance().loginNotifier.onSuccess(account);
		}
	}

	public void switchAccount(UserInfo account) {
		this.account = account;
		Platform.getInstance().switchAccountNotifier.onSuccess(account);
	}

	public void logout(Activity activity) {
		Platform.getInstance().logoutNotifier.onSuccess();
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean isCreateRole) {
		this.gameRoleInfo = gameRoleInfo;
		Log.i(TAG, "role info: " + gameRoleInfo);
	}

	public GameRoleInfo getGameRoleInfo() {
		return gameRoleInfo;
	}
}
