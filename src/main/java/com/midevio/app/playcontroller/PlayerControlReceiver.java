/*
 * Handles the widget's control broadcasts. If the player is not in the foreground and the
 * broadcast came from the widget, it launches the app instead of acting on playback. Otherwise it
 * forwards the raw action string to NativeSplashPlugin's sendEvent.
 */
package com.midevio.app.playcontroller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import splash.NativeSplashPlugin;

import player.PlayerManager;

public class PlayerControlReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        boolean isFromWidget = intent.getBooleanExtra("isFromWidget", false);
        // All three conditions must hold to take the launch path. A missing isFromWidget extra
        // defaults to false, so such broadcasts are forwarded.
        if (!PlayerManager.getInstance().isForeground() && context != null && isFromWidget) {
            String studyId = null;
            int studyType = 1;

            // Any other action on the launch path returns without launching or forwarding.
            if ("action_play".equals(action) || "action_fastBackward".equals(action) || "action_fastForward".equals(action)) {
                studyId = intent.getStringExtra("studyId");
                studyType = intent.getIntExtra("studyType", 1);
            } else {
                return;
            }
            PackageManager packageManager = context.getPackageManager();
            Intent homeIntent = packageManager.getLaunchIntentForPackage(context.getPackageName());
            if (homeIntent != null) {
                // With studyType 1 and a non-empty studyId, the launcher intent is retargeted to
                // the course-details deep link. Any other type just opens the launcher activity.
                if (!TextUtils.isEmpty(studyId) && studyType == 1) {
                    homeIntent.setAction(Intent.ACTION_VIEW);
                    homeIntent.setData(Uri.parse("exampleapp://app.example/course/details?redirect_type=1&needLogin=true&isNative=false&skipScreenAd=1&isFromWidget=1&courseId=" + studyId));
                }
                // NEW_TASK is needed because a receiver's context is not an Activity.
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(homeIntent);
            }
        } else {
            NativeSplashPlugin.getInstance().sendEvent(action);
        }
    }
}
