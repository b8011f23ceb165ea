/*
 * Checks the home-screen widget and the keep-alive service through the device. Widget update
 * commands render a card that describeWidget reads back; widget clicks and action_play broadcasts
 * either go to Dart as events or open the course, depending on PlayerManager's startedActivities.
 * A close broadcast stops the foreground service. setHasStudyPlan is static state that outlives a
 * test, so the test that sets it to true sets it back to false at the end.
 */
package com.midevio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.PowerManager;

import com.midevio.app.dswidget.AppWidgetProvider;
import com.midevio.nativesplash.KeepForegroundService;

import keepalive.KeepAliveManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

import player.PlayerManager;

public class WidgetAndKeepAliveTest extends RunningApp {

    @Test
    public void updateRendersPlayerCardWithCoverAndStudyCardByFlag() throws Exception {
        device.run("serve");
        AppWidgetProvider.setHasStudyPlan(false);
        device.run("widget update {\"title\":\"每日一听\",\"cover\":\"${server}/mipmap/ic_launcher.png\",\"teacher\":\"讲师：李明\",\"studyId\":\"12\",\"studyType\":1,\"totalPoint\":30,\"isPlaying\":true}");
        // The cover comes from the served launcher icon as a 150x150 bitmap; totalPoint 30 becomes
        // the points text, and isPlaying true shows icon_play.
        assertEquals("player card, tv_title=每日一听, tv_teacher=讲师：李明, tv_points=30积分待领取, iv_play=icon_play, iv_cover=150x150 bitmap",
                device.describeWidget(shadowOf(android.appwidget.AppWidgetManager.getInstance(device.app)).getViewFor(device.widgetId)));
        device.run("widget update {\"title\":\"\",\"cover\":\"${server}/mipmap/ic_launcher.png\",\"teacher\":\"讲师\",\"totalPoint\":0,\"isPlaying\":false}");
        String card = device.describeWidget(shadowOf(android.appwidget.AppWidgetManager.getInstance(device.app)).getViewFor(device.widgetId));
        // With isPlaying false the play button shows icon_paush; only the text from the teacher on
        // is checked here.
        assertTrue(card, card.contains(", tv_teacher=讲师, iv_play=icon_paush"));
        AppWidgetProvider.setHasStudyPlan(true);
        device.run("widget update {\"title\":\"x\"}");
        // Once the study plan flag is true, the study card replaces the player card whatever the
        // update holds.
        assertEquals("study card", device.describeWidget(shadowOf(android.appwidget.AppWidgetManager.getInstance(device.app)).getViewFor(device.widgetId)));
        AppWidgetProvider.setHasStudyPlan(false);
    }

    @Test
    public void controlsForwardToDartInForegroundElseLaunchTheCourse() throws Exception {
        device.run("listen com.midevio.nativesplash/eventchannel");
        device.run("widget update {\"title\":\"t\",\"teacher\":\"x\",\"studyId\":\"12\",\"studyType\":1}");
        device.run("widget click iv_right");
        // With the app still counted as started, the click is forwarded to Dart as an event
        // instead of opening anything.
        assertEquals("com.midevio.nativesplash/eventchannel event action_fastForward", lastToDart());
        // Zeroing startedActivities makes the app look as if it were in the background, so the
        // play click below opens the course instead.
        PlayerManager.getInstance().startedActivities = 0;
        device.run("widget click iv_play");
        Intent launched = device.top().getIntent();
        assertEquals(Intent.ACTION_VIEW, launched.getAction());
        // The VIEW intent carries the studyId 12 from the update as courseId.
        assertTrue(launched.getDataString().endsWith("isFromWidget=1&courseId=12"));
        PlayerManager.getInstance().startedActivities = 0;
        device.run("broadcast action_play {\"isFromWidget\":true,\"studyId\":\"12\",\"studyType\":2}");
        // A broadcast flagged isFromWidget reaches MainActivity without intent data, unlike the
        // widget click above.
        assertNull(device.top().getIntent().getData());
        device.run("broadcast action_play {\"studyId\":\"12\"}");
        // Without isFromWidget the same broadcast goes to Dart as the action_play event.
        assertEquals("com.midevio.nativesplash/eventchannel event action_play", lastToDart());
    }

    @Test
    public void keepAliveServiceShowsNotificationUntilCloseBroadcast() throws Exception {
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The service is already running after startApp; its notification with id 1 uses the
        // service's channel, and the latest wake lock is held.
        assertTrue(device.services.containsKey(KeepForegroundService.class));
        assertEquals(KeepForegroundService.CHANNEL_ID, shadowOf(notifications).getNotification(1).getChannelId());
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(wakeLock.isHeld());
        // The close broadcast must stop the service, cancel all notifications, release the lock
        // and clear KeepAliveManager's wakeLock, which RunningApp also resets before each test.
        device.run("broadcast com.midevio.close.service");
        assertFalse(device.services.containsKey(KeepForegroundService.class));
        assertEquals(0, shadowOf(notifications).size());
        assertFalse(wakeLock.isHeld());
        assertNull(KeepAliveManager.getInstance().wakeLock);
    }
}
