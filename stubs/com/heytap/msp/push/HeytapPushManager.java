/*
 * Stand-in for the Heytap push SDK (not served): register keeps the callback, through which a run
 * that plays the SDK answers. The app key and secret are not checked.
 */
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    private static ICallBackResultService pushCallback;

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        pushCallback = callback;
    }

    public static ICallBackResultService getPushCallback() {
        return pushCallback;
    }
}
