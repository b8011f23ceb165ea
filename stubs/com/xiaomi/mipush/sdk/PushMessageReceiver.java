/*
 * Stand-in for the Xiaomi push SDK's receiver (not served). A broadcast with a "command" extra is
 * a command result (arguments in "commandArguments", code in "resultCode"); any other is a
 * message whose string extras are its extras: arrived for MESSAGE_ARRIVED, clicked when
 * "notified" is true, else passed through.
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String command = intent.getStringExtra("command");
        if (command != null) {
            String[] arguments = intent.getStringArrayExtra("commandArguments");
            Object code = intent.getExtras().get("resultCode");
            onReceiveRegisterResult(context, new MiPushCommandMessage(command,
                    arguments == null ? null : Arrays.asList(arguments), code instanceof Number ? ((Number) code).longValue() : 0L));
            return;
        }
        Map<String, String> extra = new HashMap<>();
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                if (intent.getExtras().get(key) instanceof String) {
                    extra.put(key, intent.getStringExtra(key));
                }
            }
        }
        MiPushMessage message = new MiPushMessage(extra);
        if ("com.xiaomi.mipush.MESSAGE_ARRIVED".equals(intent.getAction())) {
            onNotificationMessageArrived(context, message);
        } else if (intent.getBooleanExtra("notified", false)) {
            onNotificationMessageClicked(context, message);
        } else {
            onReceivePassThroughMessage(context, message);
        }
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
