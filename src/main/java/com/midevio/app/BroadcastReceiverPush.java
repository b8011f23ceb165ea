/*
 * Relays a push token that arrives by broadcast to the object held in methodChannel. Each matching
 * broadcast's brand and token extras are packed into a map and passed, with the name refreshToken,
 * to its c method.
 */
package com.midevio.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.MethodChannel;

/**
 * 接收推送token的广播，并通过 refreshToken 转发品牌和token
 *
 */
public class BroadcastReceiverPush extends BroadcastReceiver {

    public MethodChannel methodChannel;
    public BroadcastReceiverPush(MethodChannel methodChannel) {
        this.methodChannel = methodChannel;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the push-token action is handled. Any other action is ignored, and an extra that is
        // absent is carried into the map as null.
        if(intent.getAction().equals("com.midevio.app.PUSH_TOKEN_BROADCAST")) {
            String brand = intent.getStringExtra("brand");
            String token = intent.getStringExtra("token");
            Map<String, Object> result = new HashMap<>();
            result.put("brand", brand);
            result.put("token", token);
            methodChannel.invokeMethod("refreshToken", result);
        }
    }
}
