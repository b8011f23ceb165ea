/*
 * Checks what a launch through RunningApp leaves behind, and how MainActivity and the navigator
 * react to later intents and routes. Each test starts from the app that startApp has just
 * launched, drives it with device commands or direct calls, then asserts on the activities,
 * shortcuts, services, splash view and the lines recorded in device.dart. Several assertions read
 * lastToDart, which looks only at the newest recorded line, so the order of run calls matters.
 */
package com.midevio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutManager;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import download.plugin.FlutterDownloadFilePlugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kc.d_2;
import kc.v_2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import plugin.DeviceToolsPlugin;
import splash.NativeSplashPlugin;
import splash.SplashViewManager;

public class AppStartTest extends RunningApp {

    @Test
    public void mainPageOpensOnRootWithShortcutsPluginsAndSplash() throws Exception {
        // The cast is unchecked, so the test fails with a ClassCastException if anything but
        // MainActivity is on top after launch.
        MainActivity main = (MainActivity) device.top();
        assertEquals("/", main.getUrl());
        assertTrue(main.j().endsWith("_/"));
        // Two calls must agree, so the id may not be computed afresh on each call.
        assertEquals(main.j(), main.j());
        assertEquals(1, HuiBoApp.getInstance().activityCount);
        List<String> ids = new ArrayList<>();
        RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getDynamicShortcuts().forEach(s -> ids.add(s.getId()));
        // Sorting makes the comparison independent of the order in which the shortcut manager
        // returns the dynamic shortcuts.
        Collections.sort(ids);
        assertEquals("[Clockin, ShareReward, everyDay]", ids.toString());
        // Comparing keySet().toString() checks the order of the three plugin classes as well as
        // which ones are there, so it depends on the map's iteration order.
        assertEquals("[class splash.NativeSplashPlugin, class plugin.DeviceToolsPlugin, class download.plugin.FlutterDownloadFilePlugin]",
                d_2.l().engine.u().plugins.keySet().toString());
        assertNotNull(SplashViewManager.getInstance().splashView.getParent());
        // Together with the tick of 100 below, this pins the splash removal to the boundary: the
        // view must survive 5900 and be gone at 6000 in total.
        device.run("tick 5900");
        assertNotNull(SplashViewManager.getInstance().splashView);
        device.run("tick 100");
        assertNull(SplashViewManager.getInstance().splashView);
    }

    @Test
    public void urlExtraChoosesTheRoute() {
        // Built straight through Robolectric, outside the device, so the url extra alone decides
        // the route that getUrl must give back.
        MainActivity page = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("url", "/course")).setup().get();
        assertEquals("/course", page.getUrl());
    }

    @Test
    public void lastActivityClosingRemovesSplashStopsServiceAndKillsProcess() throws Exception {
        // Finishing the only activity must bring activityCount to zero, empty device.services and
        // leave the process marked as killed in ShadowProcess.
        device.run("finish");
        assertNull(SplashViewManager.getInstance().splashView);
        assertEquals(0, HuiBoApp.getInstance().activityCount);
        assertTrue(device.services.isEmpty());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void widgetJumpAtCreateReachesDartOnceItListens() throws Exception {
        // The launched MainActivity is finished first, so the widget extras reach the create of a
        // fresh MainActivity rather than arriving as a new intent.
        device.run("finish");
        MainActivity main = (MainActivity) Robolectric.buildActivity(MainActivity.class, new Intent()
                .putExtra("isFromWidget", true).putExtra("studyId", "12").putExtra("studyType", 2).putExtra("play", true)).setup().get();
        device.run("listen com.midevio.nativesplash/eventchannel");
        // Nothing is sent right after listening; the event only appears after "tick 2000", so its
        // sending waits on the clock and not on the listen alone.
        assertNull(lastToDart());
        device.run("tick 2000");
        // The payload fills in the extras that were not given: fastBackward and fastForward come
        // out false.
        assertEquals("com.midevio.nativesplash/eventchannel event {fastBackward=false, fastForward=false, fromWidget=true, play=true, studyId=12, studyType=2}", lastToDart());
        assertTrue(main.flutterReady);
    }

    @Test
    public void widgetJumpByNewIntentReachesDart() throws Exception {
        // The listener is in place before any start, so each start below is expected to deliver
        // its event at once, with no ticks.
        device.run("listen com.midevio.nativesplash/eventchannel");
        device.run("start .MainActivity {\"isFromWidget\":true,\"studyId\":\"7\",\"fastForward\":true}");
        // A missing studyType becomes 0 and a missing play becomes false.
        assertEquals("com.midevio.nativesplash/eventchannel event {fastBackward=false, fastForward=true, fromWidget=true, play=false, studyId=7, studyType=0}", lastToDart());
        device.run("start .MainActivity {\"isFromWidget\":true,\"haveStudyPlan\":true}");
        // With haveStudyPlan the payload shrinks to fromWidget and jumpStudyPlan only.
        assertEquals("com.midevio.nativesplash/eventchannel event {fromWidget=true, jumpStudyPlan=true}", lastToDart());
        // Clearing first means an older line cannot satisfy the null check below; a start without
        // isFromWidget must send nothing.
        device.dart.clear();
        device.run("start .MainActivity {\"studyId\":\"9\"}");
        assertNull(lastToDart());
        // One activity after three starts shows that each start reaches the same MainActivity
        // instead of stacking new ones.
        assertEquals(1, device.activities.size());
    }

    @Test
    public void navigatorOpensRouteInNewContainerAndHandsPopOn() throws Exception {
        v_2 route = new v_2("/course/detail", Collections.singletonMap("courseId", "7"), "page-1");
        HuiBoApp.getInstance().navigator.a(route);
        // device.pump() runs before top() is read, because the new container is only expected on
        // top after it.
        device.pump();
        Activity top = device.top();
        assertEquals(FlutterBoostActivity.class, top.getClass());
        assertEquals("/course/detail", ((FlutterBoostActivity) top).getUrl());
        assertEquals("page-1", ((FlutterBoostActivity) top).j());
        // url_param comes back as the route's params, and the background mode is transparent
        // rather than the builder's opaque default.
        assertEquals("{courseId=7}", top.getIntent().getSerializableExtra("url_param").toString());
        assertEquals("transparent", top.getIntent().getStringExtra("background_mode"));
        assertFalse(HuiBoApp.getInstance().navigator.b(route));
        // Closing the route and pumping again must bring MainActivity back on top with only one
        // activity left, so the container is finished rather than kept.
        d_2.l().close(route);
        device.pump();
        assertEquals(MainActivity.class, device.top().getClass());
        assertEquals(1, device.activities.size());
    }
}
