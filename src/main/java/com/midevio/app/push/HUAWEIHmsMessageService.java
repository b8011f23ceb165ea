/*
 * Implements the push service callbacks. A new token is rebroadcast inside the app, and every
 * other callback only logs.
 */
package com.midevio.app.push;

import android.content.Intent;
import android.util.Log;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

public class HUAWEIHmsMessageService extends HmsMessageService {

    public static final String logTag = HUAWEIHmsMessageService.class.getSimpleName();

    @Override
    public void onNewToken(String token) {
        Log.i(logTag, "onNewToken token=" + token);
        // setPackage limits delivery to receivers in this app's own package. The "brand" extra
        // tells a shared listener which push channel issued the token.
        Intent intent = new Intent("com.midevio.app.PUSH_TOKEN_BROADCAST");
        intent.setPackage(getPackageName());
        intent.putExtra("brand", "huawei");
        intent.putExtra("token", token);
        sendBroadcast(intent);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.i(logTag, "onMessageReceived message=" + remoteMessage);
    }

    @Override
    public void onMessageSent(String msgId) {
        Log.i(logTag, "onMessageSent msgId=" + msgId);
    }

    @Override
    public void onSendError(String msgId, Exception exception) {
        // Only the message id is logged; the exception is not included.
        Log.i(logTag, "onSendError msgId=" + msgId);
    }

    @Override
    public void onTokenError(Exception e) {
        Log.i(logTag, "onTokenError exception=" + e);
    }

    @Override
    public void onMessageDelivered(String msgId, Exception exception) {
        Log.i(logTag, "onMessageDelivered msgId=" + msgId);
    }
}
