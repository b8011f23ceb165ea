/*
 * Runs a foreground service whose lifetime is tied to keepalive.KeepAliveManager and whose
 * notification comes from keepalive.ForegroundNotifier. The notifier's running flag is set and
 * refreshed at each lifecycle step. onCreate marks the notifier running, starts the keep-alive
 * manager, enters the foreground and registers closeReceiver. A broadcast with action
 * com.midevio.close.service then stops the service. Teardown may arrive through onDestroy,
 * onTaskRemoved or stopService, and each path unregisters the receiver through a flag-guarded
 * helper.
 */
package com.midevio.nativesplash;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import keepalive.ForegroundNotifier;

import androidx.annotation.Nullable;

public class KeepForegroundService extends Service {

    public static final String LOG_TAG = "KeepForegroundService";

    public static final String CHANNEL_ID = "example.com/service_channel";

    public final IBinder binder = new LocalBinder();

    /**
     * Set right after registration in onCreate and cleared on the first unregister;
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, so
     * this flag lets every teardown path call the helper safely in any order.
     */
    private boolean receiverRegistered;

    public KeepForegroundService getService() {
        return this;
    }

    /**
     * Returned from onBind so a client bound in the same process can cast the IBinder and reach
     * this service instance directly.
     */
    public class LocalBinder extends Binder {
        public KeepForegroundService getService() {
            return KeepForegroundService.this;
        }
    }

    public AudioManager audioManager;

    public void stopForegroundService(){
        stopSelf(); // 停止服务

        // STOP_FOREGROUND_REMOVE exists only from API 24; older releases use the boolean overload,
        // where true also removes the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE);
        } else {
            stopForeground(true);
        }
        ForegroundNotifier.getInstance().refresh();
    }

    public BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.midevio.close.service".equals(intent.getAction())) {
                getService().stopForegroundService();
            }
        }
    };

    // 监听系统音频焦点的变化
    public AudioManager.OnAudioFocusChangeListener audioFocusListener = focusChange -> {
        handleAudioFocusChange(focusChange);
    };

    public static void handleAudioFocusChange(int focusChange) {
    }

    // 接收器可能已在 onTaskRemoved 或 stopService 中注销，避免重复注销
    private void unregisterCloseReceiver() {
        if (receiverRegistered) {
            unregisterReceiver(closeReceiver);
            receiverRegistered = false;
        }
    }

    @Override
    public @Nullable IBinder onBind(Intent intent) {

        Log.d("\u540e\u53f0\u670d\u52a1\u76f8\u5173", "onBind: ");
        return binder;
    }

    @Override
    public void onCreate() {

        super.onCreate();
        ForegroundNotifier.getInstance().setRunning(true);
        Log.d("\u540e\u53f0\u670d\u52a1\u76f8\u5173", "onCreate: ");

        keepalive.KeepAliveManager.getInstance().start(this);
        // startForeground rejects a notification id of 0, so a fixed non-zero id is used.
        startForeground(ForegroundNotifier.NOTIFICATION_ID, keepalive.ForegroundNotifier.getInstance().getNotification());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.midevio.close.service");
        // 注册广播接收器
        registerReceiver(closeReceiver, intentFilter);
        receiverRegistered = true;
    }

    @Override
    public void onDestroy() {
        Log.d("\u540e\u53f0\u670d\u52a1\u76f8\u5173", "onDestroy: ");
        ForegroundNotifier.getInstance().setRunning(false);
        // 取消注册广播接收器
        unregisterCloseReceiver();
        // Runs after the receiver is already unregistered, so the guarded helper is not called
        // twice.
        stopForegroundService();
        keepalive.KeepAliveManager.getInstance().stop();
        ForegroundNotifier.getInstance().refresh();
        super.onDestroy();
    }
    @Override
    public void onRebind(Intent intent) {

        super.onRebind(intent);
        Log.d("\u540e\u53f0\u670d\u52a1\u76f8\u5173", "onRebind: ");
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.d("\u540e\u53f0\u670d\u52a1\u76f8\u5173", "onStartCommand: ");
        keepalive.ForegroundNotifier.getInstance().refresh();
        // The base implementation returns START_STICKY for apps targeting API 5 or later, so the
        // system may restart the service after killing it.
        return super.onStartCommand(intent, flags, startId);
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {

        Log.d("\u540e\u53f0\u670d\u52a1\u76f8\u5173", "onTaskRemoved: ");
        super.onTaskRemoved(rootIntent);
        // Called when the task is swiped away; the receiver is dropped here, and the later
        // unregister in onDestroy then does nothing because the flag is already false.
        stopSelf(); // 停止服务
        unregisterCloseReceiver();
        keepalive.ForegroundNotifier.getInstance().refresh();
    }
    @Override
    public boolean onUnbind(Intent intent) {

        Log.d("\u540e\u53f0\u670d\u52a1\u76f8\u5173", "onUnbind: ");
        return super.onUnbind(intent);
    }

    @Override
    public boolean stopService(Intent name) {

        Log.d("\u540e\u53f0\u670d\u52a1\u76f8\u5173", "stopService: ");
        // Runs only when this service is itself used as a Context to stop a service; the flag and
        // receiver are cleared whichever service the intent names.
        keepalive.ForegroundNotifier.getInstance().setRunning(false);
        unregisterCloseReceiver();
        keepalive.ForegroundNotifier.getInstance().refresh();
        return super.stopService(name);
    }
}
