/*
 * Follows the launch path in Robolectric. The application logs its setup, and the splash shows
 * white. After GameSplashActivity.SPLASH_MILLIS the splash starts PermissionsActivity, and that
 * gate then starts Origin, closes, asks again or shows a dialog. Denials are fed in through
 * answer, which reads the gate's pending request intent, so every gate test builds the gate with
 * setup first.
 */
package com.vallavel.line;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;

import com.thtcvivo.GameSplashActivity;
import com.vallavel.OriginApplication;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void applicationStartRunsTheSdkSetup() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof OriginApplication);
		// The application's start is seen only through these two log lines under the VallaVel tag.
		assertTrue(GameRun.logged("VallaVel", "Run old Application attachBaseContext Method."));
		assertTrue(GameRun.logged("VallaVel", "Run old Application onCreate Method."));
	}

	@Test
	public void splashIsWhiteThenStartsTheGate() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		ViewGroup content = splash.findViewById(android.R.id.content);
		// The content frame's first child is the splash view, and its ColorDrawable holds what
		// getBackgroundColor returned.
		assertEquals(Color.WHITE, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());

		// Idling the main looper for exactly the splash delay runs the posted onSplashStop, which
		// must start the gate and finish the splash.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GameSplashActivity.SPLASH_MILLIS));
		assertEquals(PermissionsActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void gameScreenIsCurrentAndTheEnginesActivity() throws Exception {
		Origin origin = GameRun.launch();
		// Origin.onCreate sets currInstance after the engine activity's onCreate has run, so both
		// statics must hold the same launched activity.
		assertSame(origin, Origin.currInstance);
		assertSame(origin, Cocos2dxHelper.getActivity());
	}

	@Test
	public void gateWithPermissionsGrantedStartsTheGame() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(GameRun.PERMISSIONS);
		PermissionsActivity gate = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
		// Both permissions are granted on the application before the gate is built, so no request
		// is made and Origin starts at once.
		assertNull(shadowOf(gate).getLastRequestedPermission());
		assertEquals(Origin.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
		assertTrue(gate.isFinishing());
	}

	@Test
	public void gateRelaunchedOffTheTaskRootJustCloses() {
		ActivityController<PermissionsActivity> relaunch = Robolectric.buildActivity(PermissionsActivity.class);
		// A gate that is not the task root must finish during onCreate without starting anything,
		// so only create is run here.
		shadowOf(relaunch.get()).setIsTaskRoot(false);
		PermissionsActivity gate = relaunch.create().get();
		// The check after which the platform throws SuperNotCalledException.
		assertTrue((Boolean) ReflectionHelpers.getField(gate, "mCalled"));
		assertTrue(gate.isFinishing());
		assertNull(shadowOf(gate).getNextStartedActivity());
	}

	@Test
	public void gateAsksAgainWhenDeniedWithRationale() {
		PermissionsActivity gate = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
		// Only the first permission shows a rationale, and the answer (-1, 0) denies that one and
		// grants the second.
		shadowOf(gate.getPackageManager()).setShouldShowRequestPermissionRationale(GameRun.PERMISSIONS[0], true);
		answer(gate, -1, 0);
		// The gate asks again with request code 100, seen both as the last request and as a new
		// ACTION_REQUEST_PERMISSIONS intent, while no dialog appears and the gate stays open.
		assertEquals(100, shadowOf(gate).getLastRequestedPermission().requestCode);
		assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(gate).getNextStartedActivity().getAction());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertFalse(gate.isFinishing());
	}

	@Test
	public void gateDeniedForGoodOffersExitOrSettings() {
		ActivityController<PermissionsActivity> gateRun = Robolectric.buildActivity(PermissionsActivity.class).setup();
		PermissionsActivity gate = gateRun.get();
		// Both permissions are denied with no rationale, which leads the gate to its dialog
		// instead of a new request.
		answer(gate, -1, -1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("系统设置", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The click handler may post its work, so the looper is idled before the started intent is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent settings = shadowOf(gate).getNextStartedActivity();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
		// Settings open on this app's own details page through a package: URI built from the
		// gate's package name.
		assertEquals("package:" + gate.getPackageName(), settings.getDataString());
		// The user grants both in the settings and comes back.
		gateRun.pause().stop();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(GameRun.PERMISSIONS);
		// No new permission result arrives here, so the gate's restart and resume path must notice
		// the grant itself and start Origin.
		gateRun.restart().start().resume();
		assertEquals(Origin.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
		assertTrue(gate.isFinishing());

		// A fresh gate is needed for the other button, because the first one has already finished.
		gate = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
		answer(gate, -1, -1);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出游戏", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The negative button only finishes the gate and starts nothing.
		assertTrue(gate.isFinishing());
		assertNull(shadowOf(gate).getNextStartedActivity());
	}

	/** The user answers the system's permission screen; -1 denies, 0 grants. */
	private static void answer(PermissionsActivity gate, int... results) {
		// getNextStartedActivity pops the gate's own permission request, which receiveResult needs
		// in order to route the answer back to that request.
		Intent asked = shadowOf(gate).getNextStartedActivity();
		// The names and results extras carry a permission answer, with each result matched by
		// index to GameRun.PERMISSIONS.
		shadowOf(gate).receiveResult(asked, Activity.RESULT_OK, new Intent()
				.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", GameRun.PERMISSIONS)
				.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
	}
}
