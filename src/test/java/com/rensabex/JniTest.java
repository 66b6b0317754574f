/*
 * Checks the static Jni helpers against the "user" preferences and the notifications of a
 * Robolectric-built Origin: CheckDate's reset flag, the version string, and the day codes that
 * getDay gives from the stored weekday and day count.
 */
package com.rensabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.vallavel.line.Origin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class JniTest {
	private Origin origin;
	private SharedPreferences user;
	private NotificationManager notifications;

	@Before
	public void startGame() {
		origin = Robolectric.buildActivity(Origin.class).setup().get();
		user = origin.getSharedPreferences("user", 0);
		notifications = (NotificationManager) origin.getSystemService(Context.NOTIFICATION_SERVICE);
		// Posting notification 1 before each test makes the cancel-all check observable, since an
		// empty list then means something was cleared.
		notifications.notify(1, new Notification());
	}

	@Test
	public void checkDateResetsTheCountersWhenFlagged() {
		user.edit().putBoolean("times", true).putInt("days", 3).putInt("totaldays", 9).commit();
		assertTrue(Jni.CheckDate());
		// The default of true means the flag must be written back as false, not merely removed.
		assertFalse(user.getBoolean("times", true));
		assertEquals(0, user.getInt("days", -1));
		assertEquals(0, user.getInt("totaldays", -1));
		assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

		// The flag is now false, so the counters must stay, but the new notification 2 is still
		// expected to be cancelled; cancelling happens on both paths.
		notifications.notify(2, new Notification());
		user.edit().putInt("days", 3).putInt("totaldays", 9).commit();
		assertFalse(Jni.CheckDate());
		assertEquals(3, user.getInt("days", -1));
		assertEquals(9, user.getInt("totaldays", -1));
		assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
	}

	@Test
	public void versionComesFromTheManifest() {
		assertEquals("1.2.0", Jni.getVer());
	}

	@Test
	public void dayCodes() {
		Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
		int today = c.get(Calendar.DAY_OF_WEEK);
		assertEquals(0, Jni.getDay());
		assertEquals(today, user.getInt("oldday", 0));
		assertEquals(0, Jni.getDay());

		user.edit().putInt("totaldays", 2).commit();
		assertEquals(4, Jni.getDay());
		// today % 7 + 1 is the next weekday and never today; for example 7 gives 1 and 3 gives 4.
		// This plays a day change, after which getDay stores today again.
		user.edit().putInt("totaldays", 15).putInt("oldday", today % 7 + 1).commit();
		assertEquals(5, Jni.getDay());
		assertEquals(today, user.getInt("oldday", 0));

		user.edit().putInt("totaldays", 1).putInt("oldday", today % 7 + 1).commit();
		assertEquals(2, Jni.getDay());
	}
}
