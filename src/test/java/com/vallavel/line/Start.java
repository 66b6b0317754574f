package com.vallavel.line;

import com.thtcvivo.User;
import com.thtcvivo.entity.UserInfo;
import com.vallavel.line.sdk.SkyFireSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a phone does, in Robolectric (the README's start command; the plain test run
 * leaves it out), then does what the game's Lua does first: listeners, init and a sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		System.out.println("host: launched into " + GameRun.launch());
		SkyFireSDK.addListener();
		SkyFireSDK.initSDK();
		User.getInstance().setAccount(new UserInfo("10001", "demo-token", "player"));
		SkyFireSDK.startLogin(1, 2, 3, "");
		GameRun.idle();
	}
}
