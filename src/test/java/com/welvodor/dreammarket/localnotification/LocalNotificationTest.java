/*
 * Robolectric tests for LocalNotification's static calls, made as Unity makes them, with the game
 * activity and a JSON string. They read alarms through ShadowAlarmManager and the ids kept in
 * shared preferences named after the package. They also fire an alarm to check the notification
 * that NotificationService posts from it.
 */
package com.welvodor.dreammarket.localnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.garsario.farm.R;
import com.welvodor.dreammarket.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationTest {

    /**
     * firedateunixts is in seconds and, like id, arrives as a string. id 7 is the number the
     * posted notification is later fetched by. ic_launcher and bell are resource names, not ids.
     */
    private static final String JSON = "{\"alertTitle\":\"Shop\",\"alertBody\":\"Restock\",\"ticker\":\"tick\","
            + "\"userInfo\":\"day2\",\"alertLaunchImage\":\"ic_launcher\",\"soundName\":\"bell\","
            + "\"firedateunixts\":\"2000000000\",\"id\":\"7\"}";

    private MainActivity game;
    private ShadowAlarmManager alarms;

    @Before
    public void startGame() {
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The shadow lists the alarms set on the real AlarmManager and can fire them.
        alarms = shadowOf((AlarmManager) game.getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Ids are kept as a string set under localNotifID. When nothing is stored the empty set is
     * returned, so tests can check emptiness without null checks.
     */
    private Set<String> storedIds() {
        return game.getSharedPreferences(game.getPackageName(), Context.MODE_MULTI_PROCESS)
                .getStringSet("localNotifID", Collections.<String>emptySet());
    }

    @Test
    public void queueSetsOneRtcAlarmWithTheFieldsAndStoresItsId() {
        LocalNotification._QueueLocalNotification(game, JSON);

        List<ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(1, scheduled.size());
        assertEquals(AlarmManager.RTC, scheduled.get(0).getType());
        // Seconds become milliseconds: 2000000000 s gives 2000000000000 ms, on the RTC wall clock.
        assertEquals(2000000000L * 1000, scheduled.get(0).getTriggerAtMs());
        // getSavedIntent returns the intent wrapped in the alarm's PendingIntent, which is what
        // the receiver will get.
        Intent fired = shadowOf(scheduled.get(0).operation).getSavedIntent();
        assertEquals("Shop", fired.getStringExtra("alertTitle"));
        // The name "ic_launcher" has been resolved to its drawable id.
        assertEquals(R.drawable.ic_launcher, fired.getIntExtra("iconId", 0));
        assertEquals(Set.of("7"), storedIds());
    }

    @Test
    public void queueAgainWithTheSameIdReplacesTheFields() {
        LocalNotification._QueueLocalNotification(game, JSON);
        LocalNotification._QueueLocalNotification(game, JSON.replace("Shop", "Sale"));

        List<ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        // The second call with the same id leaves one alarm, holding the new title, where two
        // could have stayed.
        assertEquals(1, scheduled.size());
        assertEquals("Sale", shadowOf(scheduled.get(0).operation).getSavedIntent().getStringExtra("alertTitle"));
    }

    @Test
    public void queueWithoutIdOrTimeFiresInTenMinutes() {
        long before = System.currentTimeMillis();
        // org.json accepts the unquoted key and value. With no firedateunixts, the alarm is due
        // 600000 ms, ten minutes, after the call; the bounds bracket the call's clock.
        LocalNotification._QueueLocalNotification(game, "{alertTitle:Shop}");

        long at = alarms.peekNextScheduledAlarm().getTriggerAtMs();
        assertTrue(at >= before + 600000 && at <= System.currentTimeMillis() + 600000);
        // An id is still made up and stored, so this alarm can be cancelled like the others.
        assertEquals(1, storedIds().size());
    }

    @Test
    public void badJsonSetsNothing() {
        LocalNotification._QueueLocalNotification(game, "not json");

        // JSON that does not parse leaves no alarm and no stored id.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertTrue(storedIds().isEmpty());
    }

    @Test
    public void dueAlarmPostsTheNotificationThatOpensTheGame() {
        LocalNotification._QueueLocalNotification(game, JSON);
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        // Runs the broadcast that firing queued on the main looper, so the receiver has run before
        // the service check.
        shadowOf(Looper.getMainLooper()).idle();

        // the receiver hands the alarm's intent on to the service, which Android then starts
        Intent start = shadowOf(game.getApplication()).getNextStartedService();
        assertEquals(NotificationService.class.getName(), start.getComponent().getClassName());
        // Robolectric starts no service itself, so the test builds one from the started intent and
        // calls onStartCommand.
        Robolectric.buildService(NotificationService.class, start).create().startCommand(0, 1);

        Notification shown = shadowOf((NotificationManager) game.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7);
        assertEquals("Shop", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Restock", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("tick", shown.tickerText);
        assertEquals(R.drawable.ic_launcher, shown.getSmallIcon().getResId());
        // The sound is an android.resource uri whose path is the soundName "bell".
        assertEquals(Uri.parse("android.resource://com.my.sim.supermarket/bell"), shown.sound);
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals("day2", tap.getStringExtra("userInfo"));
        assertEquals(MainActivity.class.getName(),
                game.getPackageManager().resolveActivity(tap, 0).activityInfo.name);
        // Showing the notification removes its id from the store.
        assertTrue(storedIds().isEmpty());
    }

    @Test
    public void alarmWithNoStoredIdsStillShows() {
        // The service is started directly with id as an int extra, and the store never held 3.
        Intent alarm = new Intent(game, NotificationService.class).putExtra("alertTitle", "Shop").putExtra("id", 3);
        Robolectric.buildService(NotificationService.class, alarm).create().startCommand(0, 1);

        Notification shown = shadowOf((NotificationManager) game.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(3);
        assertEquals("Shop", shown.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void cancelAllCancelsEveryStoredAlarm() {
        LocalNotification._QueueLocalNotification(game, JSON);
        // Changing the id to "8" makes a second, separate alarm.
        LocalNotification._QueueLocalNotification(game, JSON.replace("\"7\"", "\"8\""));
        assertEquals(2, alarms.getScheduledAlarms().size());

        LocalNotification._CancelAllLocalNotifications(game);

        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertTrue(storedIds().isEmpty());
    }

    @Test
    public void clearAndBadgingOnlyLog() {
        LocalNotification._QueueLocalNotification(game, JSON);
        LocalNotification._ClearNotifications(game);
        LocalNotification._EnableBadging(game, true);

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("LocalNotification");
        // The last two "LocalNotification" entries come in call order, and the queued alarm is
        // still set afterwards.
        assertEquals("_EnableBadging", logs.get(logs.size() - 1).msg);
        assertEquals("_ClearNotifications", logs.get(logs.size() - 2).msg);
        assertEquals(1, alarms.getScheduledAlarms().size());
    }

    @Test
    public void testScreenQueuesAndCancels() {
        ActivityController<TestActivity> screen = Robolectric.buildActivity(TestActivity.class).setup();
        TestActivity activity = screen.get();

        long before = System.currentTimeMillis();
        activity.findViewById(R.id.button1).performClick();
        long at = alarms.peekNextScheduledAlarm().getTriggerAtMs();
        // The lower bound is rounded down to whole seconds before the three seconds are added: a
        // before of 12345 gives 12000 + 3000 = 15000. This admits a fire time the screen builds
        // from whole seconds plus three.
        assertTrue(at >= before / 1000 * 1000 + 3000 && at <= System.currentTimeMillis() + 3000);
        activity.findViewById(R.id.button2).performClick();
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // Pausing the screen queues one alarm and resuming cancels it, leaving the store empty.
        screen.pause();
        assertEquals(1, alarms.getScheduledAlarms().size());
        screen.resume();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertTrue(storedIds().isEmpty());
    }
}
