/*
 * Plays Dart against the app's two method channels, TOOLS and DOWNLOADS, and checks each reply
 * against what the device shows afterwards: component settings, permissions, opened intents,
 * written files and events sent. call splits a line into channel, method and optional JSON
 * arguments and returns the reply directly, while device.run("call ...") prints the reply instead,
 * which the rotation test reads back from printed. Both channel constants end in a space, so that
 * TOOLS + method makes the first two words that call expects.
 */
package com.midevio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

public class ChannelsTest extends RunningApp {
    static final String TOOLS = "com.huidu.plugin/methodchannel ";
    static final String DOWNLOADS = "com.download.file.plugin/methodchannel ";

    /**
     * A limit of 3 keeps the JSON in one piece even when it holds spaces; a line of only two words
     * sends null arguments, as getVersion does.
     */
    Object call(String line) throws Exception {
        String[] words = line.split(" ", 3);
        return device.call(words[0], words[1], words.length > 2 ? com.midevio.start.Device.parse(words[2]) : null);
    }

    @Test
    public void deviceToolsAnswerFromTheDevice() throws Exception {
        // 900150983cd24fb0d6963f7d28e17f72 is the MD5 of "abc" in lowercase hex; with no value the
        // reply is an empty string, not an error.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", call(TOOLS + "strToMd5 {\"value\":\"abc\"}"));
        assertEquals("", call(TOOLS + "strToMd5 {}"));
        assertEquals("1.0.0", call(TOOLS + "getVersion"));
        assertEquals(2, call(TOOLS + "checkCurrentNotificationStatus"));
        // An unknown method answers with the string notImplemented and does not throw.
        assertEquals("notImplemented", call(TOOLS + "noSuchMethod"));
    }

    @Test
    public void iconSwitchEnablesOneAlias() throws Exception {
        PackageManager packages = device.app.getPackageManager();
        ComponentName lunar = new ComponentName(device.app, "com.midevio.app.lunarNewYear");
        ComponentName main = new ComponentName(device.app, "com.midevio.app.MainActivity");
        // Switching enables the lunarNewYear alias and disables MainActivity, and an empty
        // argument map reverses both, so of these two components one is enabled at a time.
        assertEquals(true, call(TOOLS + "setAlternateIconName {\"iconName\":\"lunarNewYear\"}"));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, packages.getComponentEnabledSetting(lunar));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, packages.getComponentEnabledSetting(main));
        call(TOOLS + "setAlternateIconName {}");
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, packages.getComponentEnabledSetting(lunar));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, packages.getComponentEnabledSetting(main));
    }

    @Test
    public void deviceIdIsKeptAcrossCallsAndPlugins() throws Exception {
        String id = (String) call(TOOLS + "getDeviceId");
        // After the hb: prefix come 36 hex digits or dashes, the length of a UUID in text form.
        assertTrue(id, id.matches("hb:[0-9a-f-]{36}"));
        assertEquals(id, call(TOOLS + "getDeviceId"));
        // A separate plugin object given only the context returns the same id, so the value must
        // come from storage both share rather than from the first object.
        assertEquals(id, new plugin.DeviceToolsPlugin() {{ context = device.app; }}.getDeviceId());
    }

    @Test
    public void permissionRequestsAreAnsweredThroughTheActivityInTurn() throws Exception {
        device.run("call com.huidu.plugin/methodchannel requestPermissions {\"value\":\"android.permission.CAMERA\"}");
        // The request stays pending until grant answers it; the checks after it then read the
        // granted state.
        device.run("grant");
        assertEquals(0, call(TOOLS + "checkSelfPermissionV2 {\"permission\":\"android.permission.CAMERA\"}"));
        // checkSelfPermission maps the name camera to the permission just granted, while
        // microphone was never asked for and gives -3, which differs from the -1 that a denied
        // request gives below.
        assertEquals(0, call(TOOLS + "checkSelfPermission {\"value\":\"camera\"}"));
        assertEquals(-3, call(TOOLS + "checkSelfPermission {\"value\":\"microphone\"}"));
        // The deny below answers this second request, since grant already answered the first.
        assertNull("asked, not answered yet", device.call("com.huidu.plugin/methodchannel", "requestPermissions",
                java.util.Collections.singletonMap("value", "android.permission.READ_MEDIA_IMAGES")));
        device.run("deny");
        assertEquals(-1, call(TOOLS + "checkSelfPermissionV2 {\"permission\":\"android.permission.READ_MEDIA_IMAGES\"}"));
    }

    @Test
    public void permissionRequestsAreAnsweredAfterRotationAndWhenInterrupted() throws Exception {
        Configuration landscape = new Configuration(device.top().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Robolectric's configurationChange recreates the activity unless it declares that it
        // handles the change, so the permission reply must reach whichever instance is on top
        // afterwards.
        device.activities.get(device.activities.size() - 1).configurationChange(landscape);
        device.run("call " + TOOLS + "requestPermissions {\"value\":\"android.permission.CAMERA\"}");
        device.run("grant");
        // Printed replies end the output, so endsWith checks the newest one; 0 matches the granted
        // value seen through checkSelfPermissionV2.
        assertTrue(printed.toString(), printed.toString().endsWith("reply requestPermissions -> 0\n"));
        device.run("call " + TOOLS + "requestPermissions {\"value\":\"android.permission.READ_MEDIA_IMAGES\"}");
        // Interrupted: the permission screen answers with no data, so with empty arrays.
        ReflectionHelpers.callInstanceMethod(Activity.class, device.top(), "dispatchActivityResult",
                ClassParameter.from(String.class, "@android:requestPermissions:"), ClassParameter.from(int.class, 24),
                ClassParameter.from(int.class, Activity.RESULT_CANCELED), ClassParameter.from(Intent.class, null), ClassParameter.from(String.class, "permissions"));
        // A cancelled result with null data must still give a reply, -1, instead of leaving the
        // request unanswered.
        assertTrue(printed.toString(), printed.toString().endsWith("reply requestPermissions -> -1\n"));
    }

    @Test
    public void installApkHandsAContentUriWithReadGrant() throws Exception {
        java.io.File apk = new java.io.File(device.app.getFilesDir(), "update.apk");
        java.nio.file.Files.write(apk.toPath(), new byte[]{1, 2, 3});
        call(TOOLS + "installApk {\"path\":\"" + apk + "\",\"applicationId\":\"com.midevio.app\"}");
        // The newest intent recorded in systemOpened is taken as the one that installApk opened.
        Intent install = device.systemOpened.get(device.systemOpened.size() - 1);
        // The file is handed on as a content uri under the fileProvider.install authority, not as
        // its file path.
        assertEquals(Uri.parse("content://com.midevio.app.fileProvider.install/files/update.apk"), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Without the read grant flag the receiving app could not open the content uri.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void downloadsReportProgressAndFailures() throws Exception {
        device.run("serve");
        device.run("listen com.download.file.plugin/eventchannel");
        // ${server} and ${files} stand for the served address and the files directory, as the
        // later checks on serverAddress and getFilesDir show; extendField set here comes back as
        // str in the event.
        device.run("call " + DOWNLOADS + "createTask {\"url\":\"${server}/bytes/600000\",\"headers\":{},\"filePath\":\"${files}/a.bin\"}");
        device.run("call " + DOWNLOADS + "createTask {\"url\":\"${server}/bytes/300000\",\"headers\":{},\"filePath\":\"${files}/b.bin\",\"extendField\":\"second\"}");
        // Polls at most 100 rounds of device.sleep(100) until both downloads are listed complete;
        // if they never are, the size assertion below fails.
        for (int i = 0; i < 100 && ((List<?>) call(DOWNLOADS + "getAllCompleteTask")).size() < 2; i++) {
            device.sleep(100);
        }
        // Nothing is expected to answer on port 1 of localhost, so this task fails; the loop below
        // ticks the clock as well as sleeping until the failure event appears.
        device.run("call " + DOWNLOADS + "createTask {\"url\":\"http://localhost:1/none.apk\",\"headers\":{},\"filePath\":\"${files}/none.apk\"}");
        for (int i = 0; i < 100 && !device.dart.toString().contains("none.apk, fileSize=0, isComplete=false, percent=0, speed=0, state=0"); i++) {
            device.run("tick 1000");
            device.sleep(100);
        }
        List<Map<String, Object>> complete = (List<Map<String, Object>>) call(DOWNLOADS + "getAllCompleteTask");
        assertEquals(2, complete.size());
        assertEquals(600000L, new java.io.File(device.app.getFilesDir(), "a.bin").length());
        // state=1 with percent 100 marks b.bin complete, and extendField comes back as str.
        assertTrue(device.dart.toString(), device.dart.toString().contains("fileName=b.bin, fileSize=300000, isComplete=true, percent=100, speed=0, state=1, str=second"));
        assertTrue(device.dart.toString(), device.dart.toString().contains("fileName=none.apk, fileSize=0, isComplete=false, percent=0, speed=0, state=0"));
        String url = device.serverAddress() + "/bytes/300000";
        // Deleting the completed task must succeed once; after device.sleep(500) it is gone, so
        // the lookup gives null and both a second delete and a pause give false.
        assertEquals(true, call(DOWNLOADS + "deleteByUrl {\"url\":\"" + url + "\",\"headers\":{}}"));
        device.sleep(500);
        assertNull(call(DOWNLOADS + "getFirstDownloadEntity {\"url\":\"" + url + "\"}"));
        assertEquals(false, call(DOWNLOADS + "deleteByUrl {\"url\":\"" + url + "\",\"headers\":{}}"));
        assertEquals(false, call(DOWNLOADS + "pause {\"url\":\"" + url + "\",\"headers\":{}}"));
    }
}
