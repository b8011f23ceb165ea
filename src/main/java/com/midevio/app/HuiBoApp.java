/*
 * Sets up the application process. onCreate stores the singleton, initialises Aria, Flutter Boost
 * and the Douyin SDK, and registers this class as its own activity lifecycle listener. The
 * navigator object is handed to Flutter Boost at start-up, and its a method opens a route in a new
 * FlutterBoostActivity. Activity creations and destructions adjust a shared counter. When the
 * counter falls to zero, the app broadcasts a close-service action, removes the splash view and
 * kills its own process.
 */
package com.midevio.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import com.arialyy.aria.core.Aria;
import com.bytedance.sdk.open.aweme.init.DouYinOpenSDKConfig;
import com.heytap.msp.push.HeytapPushManager;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import player.PlayerManager;

import splash.SplashViewManager;

import androidx.annotation.NonNull;

import io.flutter.embedding.android.b_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kc.d_2;
import kc.e_2;
import kc.f_2;
import kc.v_2;
import kc.w_2;

import vendor.push.DeviceBrand;
import vendor.push.HeytapPushCallback;

import z4.c_2;

public class HuiBoApp extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Assigned in onCreate, so getInstance returns null until the Application has been created.
     */
    public static HuiBoApp instance;

    /**
     * Rises on each activity creation and falls on each destruction. It only counts activities
     * created after onCreate registers the callbacks.
     */
    public int activityCount = 0;

    public static HuiBoApp getInstance(){
        return instance;
    }

    public f_2 navigator = new f_2() {
        @Override
        public void a(v_2 route) {
            // The intent carries the route's e(), c() and a() values and uses the transparent
            // background mode. It is built with, and started from, the activity returned by
            // d_2.l().f().
            Intent intent = new FlutterBoostActivity.a_2(FlutterBoostActivity.class).a(b_2.a_2.transparent).c(false).d(route.e()).e(route.c()).f(route.a()).b(d_2.l().f());
            d_2.l().f().startActivity(intent);
        }

        @Override
        public void c(v_2 route) {
        }

        @Override
        public boolean b(v_2 route) {
            return e_2.a(this, route);
        }
    };

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration conf = resources.getConfiguration();
        // Sets simplified Chinese on the Configuration object returned by the resources on every
        // call, whatever the device locale is.
        conf.setLocale(Locale.SIMPLIFIED_CHINESE);
        return resources;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        af.b_2.e().c().s(this);
        HuiBoApp.instance = this;
        Aria.init(this);

        // Flutter Boost
        List<String> args = new ArrayList<>();
        args.add("--trace-systrace");
        args.add("--user-authorization-code=YOUR_AUTHORIZATION_CODE");
        w_2 config = new w_2.b_2()
                .n(args.toArray(new String[]{}))
                .l("/")
                .h();
        // Flutter Boost starts with this application, the navigator defined above and the config
        // built from the argument list and the "/" route.
        d_2.l().s(this, navigator, io.flutter.embedding.engine.a_2::u, config);

        // Registration comes after the SDK setup above. An activity created before this line is
        // never counted.
        registerActivityLifecycleCallbacks(this);

        // 抖音SDK初始化
        DouYinOpenSDKConfig douYinConfig = new DouYinOpenSDKConfig.Builder()
                .context(this)
                .clientKey("YOUR_DOUYIN_CLIENT_KEY")
                .networkService(new a5.b_2())
                .imageService(new c_2())
                .autoStartTracker(true)
                .build();
        u5.e_2.f(douYinConfig);

        // OPPO 推送：注册回调，app key 取自清单
        if (DeviceBrand.isOppo()) {
            HeytapPushCallback heytapPushCallback = new HeytapPushCallback(this);
            heytapPushCallback.createChannels(this);
            try {
                Bundle metaData = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
                HeytapPushManager.register(this, metaData.getString("OPPO_APP_KEY"), metaData.getString("OPPO_APP_SECRET"), heytapPushCallback);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityCount++;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        PlayerManager.getInstance().onActivityStarted();
    }

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {
        PlayerManager.getInstance().onActivityStopped();
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityCount--;
        // The check uses <= rather than ==, so a count that has gone negative also triggers
        // shutdown. The broadcast and the splash removal come first because nothing runs after
        // killProcess.
        if (activityCount <= 0) {
            Intent intent = new Intent();
            intent.setAction("com.midevio.close.service");
            sendBroadcast(intent);
            SplashViewManager.getInstance().removeSplashView();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
