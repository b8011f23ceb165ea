/*
 * Receives the results of Heytap push SDK calls and mostly just logs them. A successful
 * registration is rebroadcast inside the app as a token intent carrying brand "oppo".
 * createChannels sets up three notification channels on Android 8.0 and later, adding only the
 * channels that are not yet present. The constructor's context is used for the broadcast, while
 * createChannels uses the context passed to it.
 */
package vendor.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.ArrayList;
import java.util.List;

public class HeytapPushCallback implements ICallBackResultService {
    public static final String TAG = "b";

    /**
     * These ids are what createChannels checks for existence, so changing one produces a separate
     * new channel.
     */
    public String learningChannelId = "hbimpush666";

    public String serviceChannelId = "push_oplus_category_service";

    public String contentChannelId = "push_oplus_category_content";

    public Context context;

    public HeytapPushCallback(Context context) {
        this.context = context;
    }

    public void createChannels(Context context) {
        //创建通知通道

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26, so older versions just log and create
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


            // Missing channels are gathered here and created in a single
            // createNotificationChannels call. Once all three exist, a repeat call only logs.
            List<NotificationChannel> notificationChannels = new ArrayList<NotificationChannel>();//通知通道

            if (notificationManager.getNotificationChannel(learningChannelId) == null) {
                // This channel uses IMPORTANCE_HIGH, while the service and content channels use
                // IMPORTANCE_DEFAULT.
                NotificationChannel learningNotification = new NotificationChannel(learningChannelId, "示例应用", NotificationManager.IMPORTANCE_HIGH);
                notificationChannels.add(learningNotification);
            }
            // 服务与通信
            if (notificationManager.getNotificationChannel(serviceChannelId) == null) {
                NotificationChannel serviceAndCommunicationNotification = new NotificationChannel(serviceChannelId, "通信与服务", NotificationManager.IMPORTANCE_DEFAULT);//服务与通信
                notificationChannels.add(serviceAndCommunicationNotification);
            }
            // 内容与营销
            if (notificationManager.getNotificationChannel(contentChannelId) == null) {
                NotificationChannel contentAndMarketingNotification = new NotificationChannel(contentChannelId, "内容与营销", NotificationManager.IMPORTANCE_DEFAULT);//内容与营销
                notificationChannels.add(contentAndMarketingNotification);
            }

            if (!notificationChannels.isEmpty()) {

                Log.d(TAG, "IM相关日志===OPPO厂商推送: 通道创建数量：" + notificationChannels.size());

                notificationManager.createNotificationChannels(notificationChannels);

            } else {

                Log.d(TAG, "IM相关日志===OPPO厂商推送: 通道已经创建");

            }
        } else {

            Log.d(TAG, "IM相关日志===OPPO厂商推送: =====> 低于8.0");

        }

    }


    @Override
    public void onError(int code, String message, String info, String extra) {
        // Only code and message are logged; info and extra are dropped.
        Log.d(TAG, "IM相关日志===OPPO厂商推送: =====> onError code: " + code + " string: "
                + message);
    }

    @Override
    public void onGetNotificationStatus(int responseCode, int status) {
        //用户是否允许通知消息

        Log.d(TAG, "IM相关日志===OPPO厂商推送: =====> " +
                "onGetNotificationStatus responseCode: " + responseCode + " status: " + status);
    }

    @Override
    public void onGetPushStatus(int responseCode, int status) {
        //Push服务状态

        Log.d(TAG, "IM相关日志===OPPO厂商推送: =====> " +
                "onGetPushStatus responseCode: " + responseCode + " status: " + status);
    }

    @Override
    public void onRegister(int responseCode, String registerID, String info, String extra) {
        //Push注册结果
        if (responseCode != 0) {

            Log.d(TAG, "IM相关日志===OPPO厂商推送: =====> " +
                    "onRegister responseCode: " + responseCode + " registerID: " + registerID);

        } else {

            // On responseCode 0, the register ID is sent as "token" with brand "oppo". setPackage
            // limits delivery to this app's own package.
            Intent intent = new Intent("com.midevio.app.PUSH_TOKEN_BROADCAST");
            intent.setPackage(this.context.getPackageName());
            intent.putExtra("brand", "oppo");
            intent.putExtra("token", registerID);
            this.context.sendBroadcast(intent);
        }
    }

    @Override
    public void onSetPushTime(int responseCode, String result) {
        //设置推送时间结果

        Log.d(TAG, "IM相关日志===OPPO厂商推送: =====> " +
                "onSetPushTime responseCode: " + responseCode + " s: " + result);
    }

    /**
     * Unregistration is only logged, and no broadcast withdraws the token sent earlier by
     * onRegister.
     */
    @Override
    public void onUnRegister(int responseCode, String info, String extra) {
        //取消注册

        Log.d(TAG, "IM相关日志===OPPO厂商推送: =====> " +
                "onUnRegister responseCode: " + responseCode);
    }

}
