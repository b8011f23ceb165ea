/*
 * Bridges a Flutter app to Android device services. onAttachedToEngine saves the application
 * context and registers this object as the handler of one method channel; onMethodCall then
 * matches each incoming method name to a branch that replies through Result. Branches that touch a
 * window, permission prompts, toasts or screen orientation use the activity field, which the
 * ActivityAware callbacks set and clear, so they test it for null first and reply with a fixed
 * fallback. Branches that need only a context, the install, store and device-id helpers, and the
 * SharedPreferences-backed id storage work without an activity, but need the engine attach to have
 * run first.
 */
package device.plugin;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Flutter plugin exposing device and app utilities over a method channel.
 */
public class DevicePlugin  implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware
{
    /**
     * Opens the preferences file named by id. getOrCreateUuid and putPref both address the file by
     * the same name, so they read and write one shared store.
     */
    public static SharedPreferences getPrefs(Context context, String id)
    {
        // Only this app can read the file.
        return context.getSharedPreferences(id, Context.MODE_PRIVATE);
    }

    /**
     * Returns a random UUID that persists across launches. The first call finds no "uuid" entry,
     * generates a 36-character hyphenated UUID and commits it; every later call reads the stored
     * value back until the app's data is cleared.
     */
    public static String getOrCreateUuid(Context context)
    {

        SharedPreferences uuids = getPrefs(context, "sysCacheMap");
        String result = "";
        if (uuids != null)
        {
            result = uuids.getString("uuid", "");
        }
        // isEmpty treats both null and "" as absent, so a blank stored value is replaced as well.
        if (TextUtils.isEmpty(result))
        {
            result = UUID.randomUUID().toString();
            // putPref commits synchronously, so the value is on disk before this method returns
            // and an immediate second call sees it.
            putPref(context, "sysCacheMap", "uuid", result);
        }
        return result;
    }

    /**
     * 打开通知设置
     */
    public static void openNotificationSettings(Activity activity)
    {
        // Picks a settings screen by API level: 21 and up opens this app's notification settings,
        // exactly 19 opens the app details page, and anything else opens the general settings
        // screen. Every launch uses request code 214, so any result returns to the activity's
        // onActivityResult.
        ApplicationInfo applicationInfo = activity.getApplicationInfo();
        String pkg = activity.getApplicationContext().getPackageName();
        int uid = applicationInfo.uid;
        try
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, pkg);
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, uid);
                // The "app_package" and "app_uid" extras repeat the package name and uid under
                // plain string keys, next to the platform's own extras.
                intent.putExtra("app_package", pkg);
                intent.putExtra("app_uid", uid);
                activity.startActivityForResult(intent, 214);
            }
            else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT)
            {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + pkg));
                activity.startActivityForResult(intent, 214);
            }
            else
            {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                activity.startActivityForResult(intent, 214);
            }
        }
        catch (Exception e)
        {
            // Any exception from the branches above falls back to this app's details page. An
            // exception thrown here reaches the caller.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + pkg));
            activity.startActivityForResult(intent, 214);
        }
    }

    /**
     * SDCard是否存在
     */
    private boolean isSdCardMounted()
    {
        // 首先判断手机是否安装有SDCard或外部存储设备
        String status = Environment.getExternalStorageState();
        // Only the fully mounted state counts. A read-only mount or removed storage returns false,
        // which makes the external-size branches reply -1.
        if (Environment.MEDIA_MOUNTED.equals(status))
        {
            return true;
        }
        else
        {
            return false;
        }
    }


    /**
     * commit writes synchronously on the calling thread, unlike apply, which writes in the
     * background.
     */
    public static void putPref(Context context, String id, String key, String value)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences(id, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }


    /**
     * 安装apk
     */
    public void installApk(File apkFile, String applicationId)
    {

        // Requires onAttachedToEngine to have set context. NEW_TASK is needed because context is
        // the application context, not an activity.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        // From API 24, a file URI passed to another app raises FileUriExposedException, so the
        // file is shared as a content URI with a read grant instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            // The authority is applicationId plus ".fileProvider.install". It must match a
            // FileProvider declared in the manifest whose paths cover apkFile, or getUriForFile
            // throws IllegalArgumentException.
            Uri contentUri = FileProvider.getUriForFile(context, applicationId + ".fileProvider.install", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");

        }
        else
        {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }



    /**
     * 获取设备DeviceId
     */
    public String getDeviceId()
    {
        // Builds "hb:" followed by the stored UUID; with a 36-character UUID the id is 39
        // characters. If the first lookup throws, the catch tries once more and lets a second
        // failure reach the caller. An empty uuid with no exception returns an empty string.
        StringBuilder deviceId = new StringBuilder();
        try
        {
            String uuid = DevicePlugin.getOrCreateUuid(context);
            if (!TextUtils.isEmpty(uuid))
            {
                deviceId.append("hb:");
                deviceId.append(uuid);
                return deviceId.toString();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            deviceId.append("hb:");
            deviceId.append(DevicePlugin.getOrCreateUuid(context));
        }
        return deviceId.toString();
    }

    /**
     * 跳转应用商店
     */
    public void goAppStore(String appId)
    {
        try
        {
            // First tries the store's details page for appId, pinned to one fixed store package.
            Uri uri = Uri.parse("market://details?id=" + appId);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            String marketPkg = "com.android.vending";
            if (!TextUtils.isEmpty(marketPkg))
            {
                intent.setPackage(marketPkg);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        catch (Exception e)
        {
            // If the pinned launch throws, for example ActivityNotFoundException when that store
            // is absent, the same URI goes to any app that handles market links. A failure here
            // propagates to onMethodCall.
            Uri uri = Uri.parse("market://details?id=" + appId);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Flutter creates the plugin with this constructor and then calls onAttachedToEngine, which
     * sets context and channel; both fields stay null until then.
     */
    public DevicePlugin()
    {

    }

    private MethodChannel channel;
    /**
     * Application context from the engine binding. Branches that must work without an activity use
     * it, which is why their intents add FLAG_ACTIVITY_NEW_TASK.
     */
    public Context context;
    /**
     * Set on attach and reattach and cleared when the activity detaches, so the null checks below
     * cover calls made while none is attached.
     */
    private Activity activity;

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding activityPluginBinding)
    {
        activity = activityPluginBinding.getActivity();
    }

    /**
     * Leaves activity pointing at the old instance during a configuration change;
     * onReattachedToActivityForConfigChanges then swaps in the new one.
     */
    @Override
    public void onDetachedFromActivityForConfigChanges()
    {

    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding activityPluginBinding)
    {
        activity = activityPluginBinding.getActivity();
    }

    @Override
    public void onDetachedFromActivity()
    {
        activity = null;
    }


    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding)
    {
        context = flutterPluginBinding.getApplicationContext();
        // The channel name must equal the one the Dart side uses, or calls never reach this
        // handler.
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "com.huidu.plugin/methodchannel");
        channel.setMethodCallHandler(this);

    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding)
    {
        // Only the handler is removed; context and channel keep their values.
        channel.setMethodCallHandler(null);
    }

    /**
     * Matches call.method against a chain of string comparisons, and a name that matches no branch
     * gets notImplemented. Flutter expects one reply per call, so any new branch should answer
     * result exactly once on every path.
     */
    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result)
    {
        if ("brand".equals(call.method))
        {
            result.success(android.os.Build.BRAND);
        }
        else if ("SDK_INT".equals(call.method))
        {
            result.success(Build.VERSION.SDK_INT);
        }
        else if ("shouldShowRequestPermissionRationale".equals(call.method))
        {
            //是否允许权限提示请求
            if (activity == null)
            {
                result.success(false);
            }
            else
            {
                try
                {
                    String permission = call.argument("permission");
                    // ActivityCompat returns false below API 23 and when the permission was never
                    // requested, so false alone does not mean granted. Any exception also yields
                    // false.
                    boolean shouldShow = androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                    result.success(shouldShow);
                }
                catch (Exception e)
                {
                    result.success(false);
                }
            }

            return;

        }
        else if ("checkSelfPermissionV2".equals(call.method))
        {
            //返回权限请求结果
            if (activity == null)
            {
                // -3 means no activity is attached. Otherwise the reply is checkSelfPermission's
                // own code: 0 for granted, -1 for denied.
                result.success(-3);
                return;
            }
            String permission = call.argument("permission");
            int status = androidx.core.content.ContextCompat.checkSelfPermission(activity, permission);
            result.success(status);
            return;
        }
        else if ("checkSelfPermission".equals(call.method))
        {
            //返回权限请求结果
            if (activity == null)
            {
                result.success(-3);
                return;
            }
            String value = call.argument("value");
            if ("album".equals(value))
            {
                // -2 stays when a rationale should be shown; otherwise the real check replaces it.
                // For example, on API 33 or later after one denial the reply is -2, a grant gives
                // 0, and a permanent denial gives -1. API 33 and up check READ_MEDIA_IMAGES, while
                // older versions check READ_EXTERNAL_STORAGE.
                int status=-2;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                {
                    if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_MEDIA_IMAGES))
                    {
                        status = androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES);
                    }
                }
                else
                {
                    if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE))
                    {
                        status = androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                }
                result.success(status);
            }
            else if ("camera".equals(value))
            {
                // Same scheme as the album branch: -2 when a rationale should be shown, otherwise
                // the permission state.
                boolean shouldShowRationale = androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA);
                if (shouldShowRationale)
                {
                    result.success(-2);
                    return;
                }
                else
                {
                    int status = androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
                    result.success(status);
                }
            }
            else
            {
                // Any other value, null included, gets -3, the same code as no activity.
                result.success(-3);
            }

            return;

        }
        else if ("openAppSettings".equals(call.method))
        {
            // 跳入手机应用的权限设置界面
            try
            {
                // Replies true after starting the app details page, and false when no activity is
                // attached.
                if (activity != null)
                {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings page out of the back
                    // stack and the recents list once the user leaves it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    activity.startActivity(intent);
                    result.success(true);
                }
                else
                {
                    result.success(false);
                }

            }
            catch (Exception e)
            {
                // Retries with only NEW_TASK set. The reply is false even when this launch works,
                // and an exception here propagates.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + activity.getPackageName()));
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                result.success(false);
            }
            return;
        }
        else if ("vibrate".equals(call.method))
        {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // Cancelling first stops any vibration still running, so the 20 ms pulse starts fresh.
            // Both calls need the VIBRATE permission in the manifest.
            vibrator.cancel();
            vibrator.vibrate(20); // 0.02秒震动
            result.success(true);
            return;

        }
        else if (call.method.equals("strToMd5"))
        {

            // Hashes value with MD5 and replies with lowercase hex, two characters per byte, so 16
            // bytes give 32 characters. getBytes uses the platform default charset, which is UTF-8
            // on Android. A null value throws inside the try and is caught, so the reply is an
            // empty string.
            String value = call.argument("value");

            StringBuffer sb = new StringBuffer();
            try
            {
                //获取摘要器 MessageDigest
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                // 通过摘要器对字符串的二进制字节数组进行hash计算
                messageDigest.update(value.getBytes());
                byte[] digest = messageDigest.digest();

                for (int i = 0; i < digest.length; i++)
                {
                    //digest[i]就是1个字节  ，8位 = 2个16进制数
                    // 计算后  !!! 最小  0(10进制)  最大255(10进制)    256种可能
                    int r = digest[i] & 0xff;

                    // 将整数转化为16进制
                    //255  0xff     ff
                    //0    0x00     00
                    String hexString = Integer.toHexString(r);
                    // Example: byte 0x0A gives r = 10, toHexString returns "a", and the pad makes
                    // "0a". Without padding, such bytes would make the result shorter than 32
                    // characters.
                    if (hexString.length() < 2)
                    {
                        // 补0
                        hexString = "0" + hexString;
                    }
                    sb.append(hexString);
                    // Each pair is also printed to standard output as it is built; the reply does
                    // not depend on this.
                    System.out.print(hexString + "  ");
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // 32位

            result.success(sb.toString());
        }

        else if (call.method.equals("getDeviceInfo"))
        {
            // 获取Android SDK版本号，如17
            int sdk = android.os.Build.VERSION.SDK_INT;
            // Every value is a string, so sdkInt is sent as text. model joins brand and model with
            // an underscore: brand "acme" and model "X1" give "acme_X1".
            Map<String, String> data = new HashMap<String, String>();
            data.put("model", String.format(String.format("%s_%s", android.os.Build.BRAND, android.os.Build.MODEL)));
            data.put("osVersion", android.os.Build.VERSION.RELEASE);
            if (sdk >= Build.VERSION_CODES.CUPCAKE)
            {
                data.put("display", android.os.Build.DISPLAY);
            }
            else
            {
                data.put("display", android.os.Build.DISPLAY);
            }
            data.put("sdkInt", String.valueOf(sdk));
            data.put("fingerprint",  android.os.Build.FINGERPRINT);
            result.success(data);
        }
        else if (call.method.equals("getDeviceId"))
        {
            result.success(getDeviceId());
        }


        else if (call.method.equals("goAppStore"))
        {
            // Replies true once the launch call returns. If both launch attempts throw, the
            // exception leaves onMethodCall before any reply is sent.
            goAppStore(call.argument("id"));
            result.success(true);
        }
        else if (call.method.equals("installApk"))
        {
            // Replies false after starting the installer intent; the reply says nothing about
            // whether installation happens.
            String path = call.argument("path");
            String appId = call.argument("applicationId");
            installApk(new File(path), appId);
            result.success(false);
        }

        else if (call.method.equals("bundleId"))
        {
            try
            {
                // The fixed package string is used only if getPackageName throws.
                String packageName = context.getPackageName();
                result.success(packageName);
            }
            catch (Exception e)
            {
                result.success("com.midevio.app");
            }

        }
        else if (call.method.equals("getVersion"))
        {
            try
            {
                String packageName = context.getPackageName();
                // Reads versionName of this app's own package; NameNotFoundException or any other
                // failure gives "1.0.0".
                PackageInfo pinfo = context.getPackageManager().getPackageInfo(packageName, 0);
                result.success(pinfo.versionName);
            }
            catch (Exception e)
            {
                result.success("1.0.0");
            }

        }
        else if (call.method.equals("getBuild"))
        {
            try
            {
                String packageName = context.getPackageName();
                // versionCode is sent as a string; on failure a fixed numeric string is sent
                // instead.
                PackageInfo pinfo = context.getPackageManager().getPackageInfo(packageName, 0);
                result.success(String.valueOf(pinfo.versionCode));
            }
            catch (Exception e)
            {
                result.success("20221201");
            }
        }
        else if ("checkCurrentNotificationStatus".equals(call.method))
        {
            // 1: notifications disabled, 2: notifications enabled
            int permissionStatus=1;
            // areNotificationsEnabled reflects the app-wide notification switch that the user
            // controls in settings.
            NotificationManagerCompat manager = NotificationManagerCompat.from(context.getApplicationContext());
            if (manager.areNotificationsEnabled())
            {
                permissionStatus=  2;
            }
            result.success(permissionStatus);

        }else if (call.method.equals("openNotification"))
        {
            // Replies true whether or not an activity was available to open settings.
            if (this.activity==null)
            {
                result.success(true);
            }else {
                openNotificationSettings(this.activity);
                result.success(true);
            }
        }
        else if ("requestNotification".equals(call.method))
        {
            result.success(true);
        }
        else if ("portrait".equals(call.method))
        {
            // Both orientation branches reply true even when no activity is attached and nothing
            // changes.
            if (activity==null)
            {
                result.success(true);
                return;
            }
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            result.success(true);
        }
        else if ("landscape".equals(call.method))
        {
            if (activity==null)
            {
                result.success(true);
                return;
            }
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            result.success(true);
        }
        else if ("keepOn".equals(call.method))
        {
            if (activity==null)
            {
                result.success(false);
            }else {
                // A missing or null "on" argument fails Boolean.TRUE.equals, so the flag is
                // cleared.
                Boolean on =call.argument("on");
                if (Boolean.TRUE.equals(on))
                {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else
                {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }

            result.success(true);
        }
        else if ("launchUrl".equals(call.method))
        {
            String url= call.argument("url");
            // NEW_TASK is needed because context is the application context. Only
            // ActivityNotFoundException becomes a false reply; other exceptions propagate.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            try
            {
                context.startActivity(intent);
                result.success(true);
            }
            catch (ActivityNotFoundException e)
            {
                result.success(false);
            }

        }
        //获取内部存储空间总大小,字节
        else if ("getTotalDiskSize".equals(call.method))
        {
            File data = Environment.getDataDirectory();
            StatFs sf = new StatFs(data.getPath());
            // Both counts are stored as long before multiplying, so the product does not overflow
            // int. For example, 4096-byte blocks times 30,000,000 blocks is 122,880,000,000, far
            // past the int limit.
            long blockSize = sf.getBlockSize();//单位Byte 
            long blockCount = sf.getBlockCount();//统计所有的 block 数据量
            result.success(blockCount * blockSize);
        }
        //获取内部存储空间可用大小,字节
        else if ("getAvailableDiskSize".equals(call.method))
        {
            File data = Environment.getDataDirectory();
            StatFs sf = new StatFs(data.getPath());
            long blockSize = sf.getBlockSize();//单位Byte
            // getAvailableBlocks counts only blocks that apps can use, so this can be smaller than
            // the total free space, which includes reserved blocks.
            long availableBlocks = sf.getAvailableBlocks();//可用的 block 数量
            result.success(availableBlocks * blockSize);
        }
        //SD卡是否可用
        else if ("isSDCardEnable".equals(call.method))
        {
            result.success(isSdCardMounted());
        }
        //获取外部存储空间总大小,字节 如SD卡内存
        else if ("getTotalExternalMemorySize".equals(call.method))
        {
            // -1 marks storage that is not mounted; a mounted volume reports a byte count of zero
            // or more.
            if (isSdCardMounted())
            {
                File sdcard = Environment.getExternalStorageDirectory(); //SD卡目录  
                StatFs sf = new StatFs(sdcard.getPath());
                long blockSize = sf.getBlockSize();
                long blockCount = sf.getBlockCount();//总block数量  
                result.success(blockCount * blockSize);
            }
            else
            {
                result.success(-1);
            }
        }
        //获取外部存储空间可用大小,字节 如SD卡内存
        else if ("getAvailableExternalMemorySize".equals(call.method))
        {
            if (isSdCardMounted())
            {
                File sdcard = Environment.getExternalStorageDirectory(); //SD卡目录  
                StatFs sf = new StatFs(sdcard.getPath());
                long blockSize = sf.getBlockSize();
                long availableBlocks = sf.getAvailableBlocks();//可用的block数量  
                result.success(availableBlocks * blockSize);
            }
            else
            {
                result.success(-1);
            }
        }
        else if ("hasWebView".equals(call.method))
        {
            try
            {
                // getInstance fails when no WebView implementation can be loaded. The call exists
                // only as this probe.
                CookieManager.getInstance();
                result.success(true);
            }
            catch (Exception e)
            {
                result.success(false);
            }
        }

        else if ("showToast".equals(call.method))
        {
            // Without an activity no toast is shown, yet the reply is still true.
            if (activity != null)
            {
                String msg = call.argument("msg");
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }

            result.success(true);
        }
        else
        {
            // On the Dart side, notImplemented surfaces as a MissingPluginException.
            result.notImplemented();
        }

    }



}
