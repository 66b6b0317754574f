/*
 * Stand-in for the channel SDK's notifier registry. The channel has no exit dialog of its own.
 */
package com.thtcvivo;

import com.thtcvivo.notifier.ExitNotifier;
import com.thtcvivo.notifier.InitNotifier;
import com.thtcvivo.notifier.LoginNotifier;
import com.thtcvivo.notifier.LogoutNotifier;
import com.thtcvivo.notifier.PayNotifier;
import com.thtcvivo.notifier.SwitchAccountNotifier;

public class Platform {
	private static final Platform instance = new Platform();

	InitNotifier initNotifier;
	LoginNotifier loginNotifier;
	LogoutNotifier logoutNotifier;
	PayNotifier payNotifier;
	ExitNotifier exitNotifier;
	SwitchAccountNotifier switchAccountNotifier;

	public static Platform getInstance() {
		return instance;
	}

	public boolean isShowExitDialog() {
		return false;
	}

	public void setInitNotifier(InitNotifier notifier) {
		initNotifier = notifier;
	}

	public void setLoginNotifier(LoginNotifier notifier) {
		loginNotifier = notifier;
	}

	public void setLogoutNotifier(LogoutNotifier notifier) {
		logoutNotifier = notifier;
	}

	public void setPayNotifier(PayNotifier notifier) {
		payNotifier = notifier;
	}

	public void setExitNotifier(ExitNotifier notifier) {
		exitNotifier = notifier;
	}

	public void setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
		switchAccountNotifier = notifier;
	}
}
