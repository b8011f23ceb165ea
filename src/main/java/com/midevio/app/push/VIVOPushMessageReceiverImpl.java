/*
 * Holds the "ext" parameter of the last tapped notification in a static slot that other code takes
 * once.
 */
package com.midevio.app.push;

import android.content.Context;
import android.util.Log;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VIVOPushMessageReceiverImpl extends OpenClientPushMessageReceiver {

    public static final String logTag = VIVOPushMessageReceiverImpl.class.getSimpleName();
    /**
     * An empty string means nothing is pending.
     */
    public static String pendingExtra = "";

    /**
     * Resets the slot to an empty string so each value is handed out once.
     */
    public static String takePendingExtra() {
        String extra = pendingExtra;
        pendingExtra = "";
        return extra;
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        Log.i(logTag, "onReceiveRegId = " + regId);
    }

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        // A new click overwrites any value not yet taken.
        pendingExtra = msg.getParams().get("ext");
    }
}
