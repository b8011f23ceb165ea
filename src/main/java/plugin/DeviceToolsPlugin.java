/*
 * Exposes device, app and permission utilities to Flutter over one method channel.
 * onAttachedToEngine stores the application context and registers this object as the handler.
 * onAttachedToActivity supplies the activity and subscribes to activity-result and
 * permission-result callbacks. onMethodCall dispatches on the method name, replies through the
 * given Result, and answers unknown names with notImplemented. Permission requests are
 * asynchronous: requestPermissions saves the Result in pendingResult, and the reply arrives later
 * through onRequestPermissionsResult under request code 24. Calls that need an activity mostly
 * check for null and reply with a sentinel instead.
 */
package plugin;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.PluginRegistry;

public class DeviceToolsPlugin implements FlutterPlugin, MethodCallHandler, ActivityAware,
        PluginRegistry.ActivityResultListener,
        PluginRegistry.RequestPermissionsResultListener {
    /**
     * Created in onAttachedToEngine; onDetachedFromEngine clears its handler again.
     */
    public MethodChannel methodChannel;
    /**
     * Application context, so preferences, package lookups, notification status and the installer
     * work without an activity.
     */
    public Context context;
    /**
     * Null until onAttachedToActivity; replaced on reattachment after a configuration change.
     */
    public Activity activity;
    /**
     * Kept so the listeners added on attach can be removed on detach.
     */
    public ActivityPluginBinding activityBinding;
    /**
     * Result of the latest requestPermissions call; a new request overwrites it, so only the last
     * caller is answered, once.
     */
    public MethodChannel.Result pendingResult;

    /**
     * Private-mode preferences file named prefsName; getOrCreateUuid and savePreference both use
     * the name "sysCacheMap", so they share one file.
     */
    public static SharedPreferences getPrefs(Context context, String prefsName) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /**
     * Returns a random UUID stored under key "uuid". The first call generates and commits it, so
     * later calls and app restarts return the same value until app data is cleared.
     */
    public static String getOrCreateUuid(Context context) {
        SharedPreferences prefs = getPrefs(context, "sysCacheMap");
        // A missing key yields the empty default, which sends control into the generation branch
        // below.
        String uuid = prefs != null ? prefs.getString("uuid", "") : "";
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            savePreference(context, "sysCacheMap", "uuid", uuid);
        }
        return uuid;
    }

    /**
     * Opens a settings screen for this app's notifications, choosing the intent by API level. It
     * launches with request code 214, and onActivityResult only logs the outcome.
     */
    public static void openNotificationSettings(Activity activity) {
        ApplicationInfo applicationInfo = activity.getApplicationInfo();
        String pkg = activity.getApplicationContext().getPackageName();
        int uid = applicationInfo.uid;
        try {
            // Passes the package name and uid both under the Settings extra keys and under the
            // plain "app_package"/"app_uid" keys.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, pkg);
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, uid);
                intent.putExtra("app_package", pkg);
                intent.putExtra("app_uid", uid);
                activity.startActivityForResult(intent, 214);
            } else if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + pkg));
                activity.startActivityForResult(intent, 214);
            } else {
                activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 214);
            }
        } catch (Exception e) {
            // If launching throws, the app details page for this package is started instead.
            activity.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + pkg)), 214);
        }
    }


    /**
     * commit writes synchronously before returning, unlike apply, so the value is on disk when the
     * call ends.
     */
    public static void savePreference(Context context, String prefKey, String key, String data) {
        SharedPreferences preferences = context.getSharedPreferences(prefKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, data);
        editor.commit();
    }


    /**
     * Starts the system installer from the application context, which is why
     * FLAG_ACTIVITY_NEW_TASK is needed.
     */
    public void installApk(File apkFile, String appId) {
        Intent install = new Intent();
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 执行动作
        install.setAction(Intent.ACTION_VIEW);

        Uri apkUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            apkUri = FileProvider.getUriForFile(context, appId + ".fileProvider.install", apkFile);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            // Before N the plain file URI is accepted.
            install.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        // 执行安装
        context.startActivity(install);
    }

    /**
     * Builds "hb:" followed by the persisted 36-character UUID, or an empty string if the UUID is
     * empty. If getOrCreateUuid throws, it is retried once in the catch, and a second failure
     * propagates to the caller.
     */
    public String getDeviceId() {
        StringBuilder deviceId = new StringBuilder();
        try {
            String uuid = getOrCreateUuid(context);
            if (!TextUtils.isEmpty(uuid)) {
                deviceId.append("hb:");
                deviceId.append(uuid);
            }
        } catch (Exception e) {
            e.printStackTrace();
            deviceId.append("hb:");
            deviceId.append(getOrCreateUuid(context));
        }
        return deviceId.toString();
    }


    /**
     * 判断SDCard是否可用
     */
    public final boolean isExternalStorageMounted() {
        // True only for exactly MEDIA_MOUNTED, so a read-only mount counts as unavailable;
        // Objects.equals tolerates a null state.
        return Objects.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED);
    }


    /**
     * Stores result for the deferred reply and uses request code 24, which
     * onRequestPermissionsResult matches; activity must be non-null.
     */
    public void requestPermissions(@NonNull String[] permissions, @NonNull MethodChannel.Result result) {
        pendingResult = result;
        ActivityCompat.requestPermissions(activity, permissions, 24);
    }

    /**
     * Opens the market details page for appId, pinned to the store package. If that throws, for
     * example because no activity handles it, the same URI is retried without a package so any
     * market handler can take it.
     */
    public void goAppStore(String appId) {
        String appPackage = "com.android.vending";
        try {
            Uri uri = Uri.parse("market://details?id=" + appId);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(appPackage)) {
                intent.setPackage(appPackage);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Uri uri = Uri.parse("market://details?id=" + appId);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

    }


    /**
     * Logs the result code and reports every activity result as handled, whatever its request
     * code.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("HuiDuPlugin", "onActivityResult===============> resultCode:" + resultCode);
        return true;
    }

    /**
     * Both listeners must be removed again in onDetachedFromActivity.
     */
    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        activity = binding.getActivity();
        activityBinding = binding;
        binding.addActivityResultListener(this);
        binding.addRequestPermissionsResultListener(this);
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
        // Set before the handler is registered below, so every method call sees a non-null
        // context.
        context = flutterPluginBinding.getApplicationContext();
        methodChannel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "com.huidu.plugin/methodchannel");
        methodChannel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromActivity() {
        if (activityBinding != null) {
            activityBinding.removeActivityResultListener(this);
            activityBinding.removeRequestPermissionsResultListener(this);
        }
        activity = null;
        activityBinding = null;
    }

    /**
     * Leaves fields and listeners unchanged; onReattachedToActivityForConfigChanges takes the new
     * binding.
     */
    @Override
    public void onDetachedFromActivityForConfigChanges() {

    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
        methodChannel.setMethodCallHandler(null);
    }

    /**
     * Each branch replies once when it completes normally: immediately, or for requestPermissions
     * later from onRequestPermissionsResult.
     */
    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        if ("alternateIconName".equals(call.method)) {
            result.success(null);
        } else if ("setAlternateIconName".equals(call.method)) {
            // Only "lunarNewYear" selects its own alias, for example package p gives
            // "p.lunarNewYear". Any other name, null included, selects "p.MainActivity". Both
            // suffixes appear in ACTIVITY_ALIASES.
            String name = call.argument("iconName");
            String packageName = activity.getPackageName();
            if ("lunarNewYear".equals(name)) {
                name = packageName + "." + name;
            } else {
                name = packageName + ".MainActivity";
            }
            LauncherIconHelper.setLauncherIcon(activity, name);
            result.success(true);
        } else if ("brand".equals(call.method)) {
            // 获取品牌
            result.success(android.os.Build.BRAND);
        } else if ("SDK_INT".equals(call.method)) {
            // Replies with the integer API level.
            result.success(android.os.Build.VERSION.SDK_INT);
        } else if ("requestPermissions".equals(call.method)) {
            // -1 signals that no activity is attached; otherwise the reply is deferred. Only the
            // single permission in "value" is requested.
            if (activity == null) {
                result.success(-1);
                return;
            }
            requestPermissions(new String[]{call.argument("value")}, result);
        } else if ("shouldShowRequestPermissionRationale".equals(call.method)) {
            // Without an activity, or on any exception, the answer is false.
            if (activity == null) {
                result.success(false);
                return;
            }
            try {
                String permission = call.argument("permission");
                result.success(ActivityCompat.shouldShowRequestPermissionRationale(activity, permission));
            } catch (Exception e) {
                result.success(false);
            }
        } else if ("checkSelfPermissionV2".equals(call.method)) {
            // -3 means no activity; otherwise the raw check result, 0 when granted and -1 when
            // denied.
            if (activity == null) {
                result.success(-3);
                return;
            }
            String permission = call.argument("permission");
            result.success(ContextCompat.checkSelfPermission(activity, permission));
        } else if ("checkSelfPermission".equals(call.method)) {
            if (activity == null) {
                result.success(-3);
                return;
            }
            // Replies -2 when a rationale should be shown, -3 with no activity or an unknown type,
            // otherwise the checkSelfPermission result.
            String permissionType = call.argument("value");
            if ("album".equals(permissionType)) {
                int status = -2;
                // From TIRAMISU reading images needs READ_MEDIA_IMAGES, earlier
                // READ_EXTERNAL_STORAGE. status stays -2 when a rationale should be shown.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_MEDIA_IMAGES))
                        status = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES);
                } else {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE))
                        status = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                result.success(status);
            } else if ("camera".equals(permissionType)) {
                // The camera uses the same -2 rationale convention.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        Manifest.permission.CAMERA)) {
                    result.success(-2);
                } else {
                    result.success(ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA));
                }
            } else {
                result.success(-3);
            }
        } else if ("openAppSettings".equals(call.method)) {
            // Opens this app's details page as a new task that keeps no history and stays out of
            // recents, replying true. If starting throws, a plainer intent for the same page is
            // tried and false is replied even when it succeeds.
            try {
                if (activity == null) {
                    result.success(false);
                    return;
                }
                Intent switchAppIntent = new Intent();
                switchAppIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                switchAppIntent.addCategory(Intent.CATEGORY_DEFAULT);
                switchAppIntent.setData(Uri.parse("package:" + activity.getPackageName()));
                switchAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                switchAppIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                switchAppIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                activity.startActivity(switchAppIntent);
                result.success(true);
            } catch (Exception e) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse(
                        "package:" + activity.getPackageName()));
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                result.success(false);
            }
        } else if ("vibrate".equals(call.method)) {
            // Cancels any running vibration first, then vibrates for 20 ms.
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.cancel();
            vibrator.vibrate(20);
            result.success(true);
        } else if (call.method.equals("strToMd5")) {
            // A null value makes getBytes throw inside the try, so the catch leaves res empty and
            // "" is replied.
            String value = call.argument("value");
            StringBuffer res = new StringBuffer();
            try {
                // getInstance() method is called with algorithm MD5
                MessageDigest md = MessageDigest.getInstance("MD5");

                // digest() method is called to calculate message digest
                // of the input string returned as array of byte
                byte[] messageDigest = md.digest(value.getBytes());
                // Masking with 0xFF maps each signed byte to 0–255, and single digits are
                // left-padded. For example, byte 0x0A becomes "0a", so the result is 32 lowercase
                // hex characters; getBytes uses the platform default charset.
                for (byte b : messageDigest) {
                    String hex = Integer.toHexString(b & 0xFF);
                    if (hex.length() < 2) {
                        hex = "0" + hex;
                    }
                    res.append(hex);
                    System.out.print(hex + "  ");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            result.success(res.toString());
        } else if (call.method.equals("getDeviceInfo")) {
            Map<String, String> map = new HashMap<>();
            // Joins brand and model with an underscore, for example brand "acme" and model "X1"
            // give "acme_X1".
            map.put("model", String.format(String.format("%s_%s", Build.BRAND, Build.MODEL)));
            map.put("osVersion", Build.VERSION.RELEASE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
                map.put("display", Build.DISPLAY);
            } else {
                map.put("display", Build.DISPLAY);
            }
            // Stored as a string so every map value is a String.
            map.put("sdkInt", String.valueOf(Build.VERSION.SDK_INT));
            map.put("fingerprint", Build.FINGERPRINT);
            result.success(map);
        } else if (call.method.equals("getDeviceId")) {
            result.success(getDeviceId());
        } else if (call.method.equals("goAppStore")) {
            // Replies true without knowing whether a store opened; an exception from the fallback
            // launch propagates instead.
            String id = call.argument("id");
            goAppStore(id);
            result.success(true);
        } else if (call.method.equals("installApk")) {
            // path must be non-null for new File; applicationId forms the FileProvider authority.
            // The reply is false even when the installer starts.
            String path = call.argument("path");
            String appId = call.argument("applicationId");
            File file = new File(path);
            installApk(file, appId);
            result.success(false);
        } else if (call.method.equals("bundleId")) {
            try {
                // Falls back to a fixed package string if the lookup throws.
                result.success(this.context.getPackageName());
            } catch (Exception e) {
                result.success("com.midevio.app");
            }

        } else if (call.method.equals("getVersion")) {
            try {
                // Replies versionName, or "1.0.0" if the package lookup fails.
                String packageName = this.context.getPackageName();
                PackageInfo packInfo = this.context.getPackageManager().getPackageInfo(packageName, 0);
                String version = packInfo.versionName;
                result.success(version);
            } catch (Exception e) {
                result.success("1.0.0");
            }
        } else if (call.method.equals("getBuild")) {
            try {
                // Replies versionCode as a string, or a fixed string if the lookup fails.
                String packageName = this.context.getPackageName();
                PackageInfo packInfo = this.context.getPackageManager().getPackageInfo(packageName, 0);
                String build = String.valueOf(packInfo.versionCode);
                result.success(build);
            } catch (Exception e) {
                result.success("20221201");
            }

        } else if ("checkCurrentNotificationStatus".equals(call.method)) {
            boolean isAllow = NotificationManagerCompat.from(this.context.getApplicationContext()).areNotificationsEnabled();
            // 2 when notifications are enabled for the app, 1 when disabled.
            result.success(isAllow ? 2 : 1);
        } else if (call.method.equals("openNotification")) {
            // Replies true even though nothing is opened without an activity.
            if (activity == null) {
                result.success(true);
                return;
            }
            openNotificationSettings(activity);
            result.success(true);
        } else if ("requestNotification".equals(call.method)) {
            // Requests nothing and always replies true.
            result.success(true);
        } else if ("portrait".equals(call.method)) {
            // Replies true whether or not an orientation is applied.
            if (activity == null) {
                result.success(true);
                return;
            }
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            result.success(true);
        } else if ("landscape".equals(call.method)) {
            if (activity == null) {
                result.success(true);
                return;
            }
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            result.success(true);
        } else if ("keepOn".equals(call.method)) {
            if (activity == null) {
                result.success(false);
                return;
            }
            // Only Boolean.TRUE keeps the screen on; null or false clears the flag.
            Boolean keepOn = call.argument("on");
            if (Boolean.TRUE.equals(keepOn)) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            result.success(true);
        } else if ("launchUrl".equals(call.method)) {
            String url = call.argument("url");
            // Hands the URL to whatever app handles it, as a new task; false when none does.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            try {
                context.startActivity(intent);
                result.success(true);
            } catch (ActivityNotFoundException e) {
                result.success(false);
            }
        } else if ("getTotalDiskSize".equals(call.method)) {
            // Bytes equal blocks times block size, computed in long. For example, 1,000,000 blocks
            // × 4096 = 4,096,000,000, which would overflow an int.
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            result.success(totalBlocks * blockSize);
        } else if ("getAvailableDiskSize".equals(call.method)) {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            // Available blocks exclude those reserved for the system, so this is the space usable
            // by the app.
            long availableBlocks = stat.getAvailableBlocks();
            result.success(availableBlocks * blockSize);
        } else if ("isSDCardEnable".equals(call.method)) {
            result.success(isExternalStorageMounted());
        } else if ("getTotalExternalMemorySize".equals(call.method)) {
            // -1 when external storage is not mounted. Here availableBlocks holds the total block
            // count, giving the total external size.
            if (isExternalStorageMounted()) {
                File path = Environment.getExternalStorageDirectory();
                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSize();
                long availableBlocks = stat.getBlockCount();
                result.success(availableBlocks * blockSize);
            } else {
                result.success(-1);
            }
        } else if ("getAvailableExternalMemorySize".equals(call.method)) {
            // -1 when not mounted, otherwise the bytes available on external storage.
            if (isExternalStorageMounted()) {
                File path = Environment.getExternalStorageDirectory();
                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSize();
                long availableBlocks = stat.getAvailableBlocks();
                result.success(availableBlocks * blockSize);
            } else {
                result.success(-1);
            }
        } else if ("hasWebView".equals(call.method)) {
            try {
                // Used as a probe: getInstance throws when WebView cannot be loaded, giving false.
                CookieManager.getInstance();
                result.success(true);
            } catch (Exception e) {
                result.success(false);
            }
        } else if ("showToast".equals(call.method)) {
            // The toast needs an activity, but the reply is true either way.
            if (activity != null) {
                String msg = call.argument("msg");
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
            result.success(true);
        } else {
            result.notImplemented();
        }
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        onAttachedToActivity(binding);
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.i("HuiDuPlugin", "===============> length:" + grantResults.length);
        switch (requestCode) {
            case 24:
                // An interrupted request delivers empty arrays, answered as denied.
                if (pendingResult != null) {
                    pendingResult.success(grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED);
                    pendingResult = null;
                }
                return true;
        }
        return true;
    }
}
