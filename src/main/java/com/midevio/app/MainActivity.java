/*
 * Hosts the main Flutter Boost page. It overlays a splash view, rebuilds three shortcuts and turns
 * widget extras into jump events for Flutter. Widget extras arrive through onCreate or onNewIntent
 * and are stored in the fields. dispatchWidgetJump then sends them through NativeSplashPlugin, but
 * only once h() has passed that plugin to the engine and set flutterReady. h() also schedules a
 * dispatch two seconds later, so extras received before the engine was ready are still sent. The
 * splash view is removed by a six-second timer or on destroy, and destroy also broadcasts the
 * close-service action.
 */
package com.midevio.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;

import androidx.core.graphics.drawable.IconCompat;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.midevio.nativesplash.KeepForegroundService;

import splash.NativeSplashPlugin;
import splash.SplashViewManager;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kc.x_2;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

public class MainActivity extends FlutterBoostActivity {

    /**
     * Created when the activity is constructed, so it is bound to the main looper. It runs the
     * six-second splash cleanup.
     */
    public final Handler handler = new Handler();

    public static final String TAG = "MainActivity";

    /**
     * Set only in h(). Until then dispatchWidgetJump keeps the stored widget fields but sends
     * nothing.
     */
    public boolean flutterReady = false;
    // 是否有学习计划
    public boolean haveStudyPlan = false;
    // 课程或者书籍id
    public String studyId = null;
    /**
     * Type sent alongside studyId. It is 0 when the extra is missing.
     */
    public int studyType;
    // 是否需要快退
    public boolean fastBackward = false;
    // 是否需要快进
    public boolean fastForward = false;
    // 是否需要播放
    public boolean play = false;


    @Override
    public String getUrl() {
        String url = getIntent().getStringExtra("url");
        // An absent or empty url extra falls back to "/", the same route HuiBoApp gives Flutter
        // Boost as its initial route.
        if (TextUtils.isEmpty(url)) {
            url = "/";
        }
        return url;
    }

    public String pageId;
    @Override
    public String j() {
        // Computed once and cached. A new intent installed later by onNewIntent does not change
        // the id.
        if (pageId == null) {
            pageId = x_2.b(getUrl());
        }
        return pageId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        za.a_2.a().c(true);
        // Cutout modes exist only from API 28 (P). Short-edges mode lets the window extend into
        // the cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        // 添加闪屏
        View view = SplashViewManager.getInstance().inflateSplashView(this, null);
        // Adding a view that already has a parent throws an exception, so the splash view is
        // attached only when it is free.
        if (view.getParent() == null) {
            addContentView(view, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT));
        }

        za.b_2.a(this, 0);
        // Removes the splash view after 6000 ms. The handler runs on the main thread, so the
        // thread check in clearCacheOnMainThread passes.
        handler.postDelayed(() -> MainActivity.clearCacheOnMainThread(), 6000);

        // The shortcut calls run only from API 25 (N_MR1) onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            try{
                List<String> shortcutIds = new ArrayList<>();
                shortcutIds.add("everyDay");
                shortcutIds.add("Clockin");
                shortcutIds.add("ShareReward");
                // The three ids are passed before each shortcut is rebuilt below with the same
                // ids. Any exception in this block is only printed, so onCreate continues.
                ShortcutManagerCompat.removeDynamicShortcuts(this, shortcutIds);

                // 分享有礼
                ShortcutInfoCompat shareReward = new ShortcutInfoCompat.Builder(this, "ShareReward")
                        .setShortLabel("分享有礼")
                        .setIcon(IconCompat.createWithResource(this, R.drawable.icon_shortcut_fxyl))
                        .setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("huibo://com.midevio.app/h5/webview?redirect_type=2&title=分享有礼&needLogin=true&isNative=false&redirect_url=/page_my/pages/spread/poster?tabs=1&clearCache=true&skipScreenAd=1")))
                        .build();
                ShortcutManagerCompat.pushDynamicShortcut(this, shareReward);

                // 精进打卡
                ShortcutInfoCompat clockin = new ShortcutInfoCompat.Builder(this, "Clockin")
                        .setShortLabel("精进打卡")
                        .setIcon(IconCompat.createWithResource(this, R.drawable.icon_shortcut_jjdk))
                        .setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("huibo://com.midevio.app/diligent/Clockin?redirect_type=1&needLogin=true&isNative=false&skipScreenAd=1")))
                        .build();
                ShortcutManagerCompat.pushDynamicShortcut(this, clockin);

                // 每日一听
                ShortcutInfoCompat everyDay = new ShortcutInfoCompat.Builder(this, "everyDay")
                        .setShortLabel("每日一听")
                        .setIcon(IconCompat.createWithResource(this, R.drawable.icon_shortcut_mryt))
                        .setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("huibo://com.midevio.app/course/details?courseId=1&redirect_type=1&needLogin=true&isNative=false&skipScreenAd=1")))
                        .build();
                ShortcutManagerCompat.pushDynamicShortcut(this, everyDay);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 启动保活服务
        startService(new Intent(this, KeepForegroundService.class));
        // If the engine is not ready yet, the stored extras wait for the delayed dispatch
        // scheduled in h().
        handleWidgetIntent(getIntent());
    }

    /**
     * 接收从小组件中传入的参数
     */
    public void handleWidgetIntent(Intent intent) {
        if (intent != null) {
            // Extras are read only when isFromWidget is true. Otherwise the fields keep the values
            // from the previous widget intent.
            boolean isFromWidget = intent.getBooleanExtra("isFromWidget", false);
            Log.d(TAG, "小组件相关日志: 接收到传参,isFromWidget: " + isFromWidget);
            if (isFromWidget) {
                haveStudyPlan = intent.getBooleanExtra("haveStudyPlan", false);
                studyId = intent.getStringExtra("studyId");
                studyType = intent.getIntExtra("studyType", 0);
                fastBackward = intent.getBooleanExtra("fastBackward", false);
                fastForward = intent.getBooleanExtra("fastForward", false);
                play = intent.getBooleanExtra("play", false);
                Log.d(TAG, "小组件相关日志: 接收到小组件传参,haveStudyPlan: " + haveStudyPlan + ",studyId: " + studyId + ",studyType: " + studyType + ",fastBackward: " + fastBackward + ",fastForward: " + fastForward + ",play: " + play);
                dispatchWidgetJump();
            }
        }
    }

    /**
     * Sends at most one map. A study-plan jump is sent when haveStudyPlan is true. Otherwise a
     * book or course jump is sent when studyId is non-empty. With neither, nothing is sent. For
     * example, studyId="12", studyType=2, play=true gives {fromWidget=true, studyId=12,
     * studyType=2, fastBackward=false, fastForward=false, play=true}. The fields are not cleared
     * after sending, so a later call sends the same map again.
     */
    public void dispatchWidgetJump() {
        if (flutterReady) {
            Log.d(TAG, "小组件相关日志: flutter插件已初始化");
            if (haveStudyPlan) {
                // 跳转学习计划
                Map<String, Object> map = new HashMap<>();
                map.put("fromWidget", true);
                map.put("jumpStudyPlan", true);
                Log.d(TAG, "小组件相关日志: 跳转学习计划");
                NativeSplashPlugin.getInstance().sendEvent(map);
            } else {
                if (this.studyId != null && !this.studyId.isEmpty()) {
                    // 跳转书籍或者课程
                    Map<String, Object> map = new HashMap<>();
                    map.put("fromWidget", true);
                    map.put("studyId", studyId);
                    map.put("studyType", studyType);
                    map.put("fastBackward", flutterReady ? fastBackward : false);
                    map.put("fastForward", flutterReady ? fastForward : false);
                    map.put("play", flutterReady ? play : false);
                    Log.d(TAG, "小组件相关日志: 跳转书籍或者课程");
                    NativeSplashPlugin.getInstance().sendEvent(map);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Sends the same close-service action that HuiBoApp sends when the last activity is
        // destroyed.
        Intent intent = new Intent();
        intent.setAction("com.midevio.close.service");
        sendBroadcast(intent);

        SplashViewManager.getInstance().removeSplashView();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() return the new intent, but pageId stays cached from the
        // first url.
        setIntent(intent);
        handleWidgetIntent(intent);
    }

    public static void clearCacheOnMainThread() {
        // Called from any thread other than the main thread, this does nothing.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            SplashViewManager.getInstance().removeSplashView();
        }
    }

    @Override
    public void h(@NonNull io.flutter.embedding.engine.a_2 flutterEngine) {
        // NativeSplashPlugin is passed to the engine before super.h runs, and flutterReady is set
        // only after both. As a result, dispatchWidgetJump cannot send before this point.
        flutterEngine.u().j(NativeSplashPlugin.getInstance());
        // 初始化 flutter 插件
        super.h(flutterEngine);
        flutterReady = true;
        // 延迟处理小组件跳转
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                dispatchWidgetJump();
            }
        }, 2000);
    }
}
