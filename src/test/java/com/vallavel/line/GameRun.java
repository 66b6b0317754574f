package com.vallavel.line;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.thtcvivo.GameSplashActivity;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The phone's part for the tests and the start: it launches the app and reads what Lua got. */
final class GameRun {
	static final String[] PERMISSIONS = {
			"android.permission.READ_PHONE_STATE",
			"android.permission.WRITE_EXTERNAL_STORAGE"};

	/** Taps the launcher icon with the permissions granted, and waits out the splash, into Origin. */
	static Origin launch() throws ClassNotFoundException {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(PERMISSIONS);
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GameSplashActivity.SPLASH_MILLIS));
		Activity gate = Robolectric.buildActivity(PermissionsActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
		return Robolectric.buildActivity(Origin.class, shadowOf(gate).getNextStartedActivity()).setup().get();
	}

	/** Runs what the code has posted to the main thread. */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The last string that Lua's handle got, from the engine stand-in's log; null when none. */
	static String luaGot(int handle) {
		String got = null;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxLuaJavaBridge.TAG)) {
			if (item.msg.startsWith("call " + handle + ": ")) {
				got = item.msg.substring(("call " + handle + ": ").length());
			}
		}
		return got;
	}

	static boolean logged(String tag, String msg) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.equals(msg)) {
				return true;
			}
		}
		return false;
	}

	static boolean released(int handle) {
		return logged(Cocos2dxLuaJavaBridge.TAG, "release " + handle);
	}
}
