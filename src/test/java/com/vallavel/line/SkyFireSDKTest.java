/*
 * Drives the static SkyFireSDK calls and reads the answers from the Lua bridge log through
 * GameRun: luaGot gives the last string sent to a handle, and released tells whether that handle
 * was freed. The setup launches into Origin, registers the listeners before any call and sets a
 * default channel account. Most calls reach Lua only after idle runs what they posted to the main
 * thread.
 */
package com.vallavel.line;

import static com.vallavel.line.GameRun.idle;
import static com.vallavel.line.GameRun.logged;
import static com.vallavel.line.GameRun.luaGot;
import static com.vallavel.line.GameRun.released;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.thtcvivo.Payment;
import com.thtcvivo.User;
import com.thtcvivo.entity.UserInfo;
import com.vallavel.line.sdk.SkyFireSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SkyFireSDKTest {
	private Origin origin;

	@Before
	public void startGame() throws Exception {
		origin = GameRun.launch();
		SkyFireSDK.addListener();
		User.getInstance().setAccount(new UserInfo("abc", "tok", "player"));
	}

	@Test
	public void initReportsSuccess() {
		SkyFireSDK.initSDK();
		assertTrue(logged("SkyFireSDK", "初始化成功"));
	}

	@Test
	public void loginGivesLuaTheChannelJsonOrEmpty() {
		SkyFireSDK.startLogin(1, 2, 3, "");
		idle();
		// The arguments 1, 2 and 3 are handles. Handle 1 gets the uid prefixed with the channel
		// number and an underscore ("12_abc"), and is then released.
		assertEquals("{\"uid\" : \"12_abc\", \"token\" : \"tok\" }", luaGot(1));
		assertTrue(released(1));

		User.getInstance().setAccount(new UserInfo("abc", "", "player"));
		// An empty token gives Lua an empty string instead of JSON.
		SkyFireSDK.startLogin(4, 2, 3, "");
		idle();
		assertEquals("", luaGot(4));

		User.getInstance().setAccount(null);
		// With no account the sign-in is cancelled: handle 5 gets nothing and stays unreleased.
		SkyFireSDK.startLogin(5, 2, 3, "");
		idle();
		assertNull(luaGot(5));
		assertFalse(released(5));
	}

	@Test
	public void logoutClearsTheUserAndTellsLua() {
		SkyFireSDK.startLogin(1, 2, 3, "");
		// Logout follows a sign-in so that the clearing of user_id and user_token is visible;
		// handle 7 gets an empty string and is released.
		SkyFireSDK.startLogout(7);
		idle();
		assertEquals("", SkyFireSDK.user_id);
		assertEquals("", SkyFireSDK.user_token);
		assertEquals("", luaGot(7));
		assertTrue(released(7));
	}

	@Test
	public void switchedAccountsReachLuasReloginWithoutChannel() {
		SkyFireSDK.startLogin(1, 2, 3, "");
		idle();
		// A switch comes from the channel and goes to the third startLogin handle with the bare
		// uid and no channel prefix. That handle is never released, so the second switch reaches
		// it too.
		User.getInstance().switchAccount(new UserInfo("xyz", "tok2", "other"));
		assertEquals("{\"uid\" : \"xyz\", \"token\" : \"tok2\" }", luaGot(3));
		assertEquals("xyz", SkyFireSDK.user_id);
		User.getInstance().switchAccount(new UserInfo("uvw", "tok3", "third"));
		assertEquals("{\"uid\" : \"uvw\", \"token\" : \"tok3\" }", luaGot(3));
		assertFalse(released(3));
	}

	@Test
	public void payOrdersPriceInHundredthsAndAnswersPaidOrNot() {
		// The price string is in hundredths: "600" becomes 6.0 for both amount and price, and "99"
		// becomes 0.99. The count string becomes an int.
		SkyFireSDK.pay("T1", "600", "gems", "3", "g1", "x", 8);
		idle();
		assertTrue(logged("ChannelPayment", "order T1 count 3 amount 6.0 price 6.0"));
		assertEquals("failed", luaGot(8));
		assertTrue(released(8));

		Payment.getInstance().setPays(true);
		// setPays is undone in finally, because the payment object is a static singleton that the
		// later tests reuse.
		try {
			SkyFireSDK.pay("T2", "99", "gems", "1", "g1", "x", 9);
			idle();
		} finally {
			Payment.getInstance().setPays(false);
		}
		assertTrue(logged("ChannelPayment", "order T2 count 1 amount 0.99 price 0.99"));
		assertEquals("success", luaGot(9));
	}

	@Test
	public void exitDialogSureExitsAndCancelOnlyCloses() {
		SkyFireSDK.exitGame(10);
		idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Cancel only dismisses the dialog: the handle gets nothing and no exit is logged.
		dialog.findViewById(R.id.exit_cancel_btn).performClick();
		assertFalse(dialog.isShowing());
		assertNull(luaGot(10));
		assertFalse(logged("SkyFireSDK", "退出成功"));

		SkyFireSDK.exitGame(11);
		idle();
		dialog = ShadowDialog.getLatestDialog();
		// Sure logs the exit, sends "success" to handle 11 and releases it.
		dialog.findViewById(R.id.exit_sure_btn).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(logged("SkyFireSDK", "退出成功"));
		assertEquals("success", luaGot(11));
		assertTrue(released(11));
	}

	@Test
	public void roleInfoReachesTheUser() {
		SkyFireSDK.setData();
		// setData takes no arguments, so the check looks for a fixed role ID in the role info's
		// printed map.
		assertTrue(User.getInstance().getGameRoleInfo().toString().contains("gameRoleID=role_1234"));
	}

	@Test
	public void openUrlViewsThePage() {
		SkyFireSDK.openUrl("https://example.com/news");
		idle();
		// The page opens as an ACTION_VIEW intent started from the game's activity.
		Intent view = shadowOf(origin).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://example.com/news", view.getDataString());
	}
}
