package com.midevio.app;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.Map;

public class MiPushMessageReceiver extends PushMessageReceiver {
    private static final String TAG = MiPushMessageReceiver.class.getSimpleName();

    /**
     * 通知 方法
     * @param context 上下文
     * @param message 消息
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);

        Map<String, String> extra = message.getExtra();
        // A message without an "ext" extra logs null here.
        String ext = extra.get("ext");
        Log.d(TAG, "IM相关日志===XIAOMI厂商推送: =====> onNotificationMessageArrived: " + ext);
    }


    /**
     * 通知点击事件方法
     * @param context 上下文
     * @param message 消息
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Log.d(TAG, "IM相关日志===XIAOMI厂商推送: =====> onNotificationMessageClicked: " );
        super.onNotificationMessageClicked(context, message);
        Log.d(TAG, "IM相关日志===XIAOMI厂商推送: =====> onNotificationMessageClicked: " + message.getExtra().get("ext"));
    }


    /**
     * 透传消息
     * @param context 上下文
     * @param message 消息
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);
        Log.d(TAG, "IM相关日志===XIAOMI厂商推送: =====> onReceivePassThroughMessage is called. ");
    }


    /**
     * 客户端注册
     * @param context 上下文
     * @param message 消息
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);

        // 获取命令
        String command = message.getCommand();
        // 获取命令参数
        List<String> commandArguments = message.getCommandArguments();
        // 获取注册 regId
        String regId = ((commandArguments != null && commandArguments.size() > 0) ? commandArguments.get(0) : null);

        // Starts empty so that a failed or non-register result still sends a broadcast, and the
        // listener sees an empty token instead of nothing.
        String token = "";
        // 仅在注册成功时使用 regId，否则广播空 token
        if ("register".equals(command) && message.getResultCode() == 0L) {
            // If the command came with no arguments, regId is null, so the token sent is null
            // rather than empty.
            token = regId;
        }

        // The action string must match the one BroadcastReceiverPush checks. setPackage limits
        // delivery to receivers in this app's own package.
        Intent intent = new Intent("com.midevio.app.PUSH_TOKEN_BROADCAST");
        intent.setPackage(context.getPackageName());
        intent.putExtra("brand", "xiaomi");
        intent.putExtra("token", token);
        context.sendBroadcast(intent);
    }
}
