/* Stand-in for the Heytap push SDK's callback (not served). */
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int responseCode, String registerID, String info, String extra);

    void onUnRegister(int responseCode, String info, String extra);

    void onSetPushTime(int responseCode, String result);

    void onGetPushStatus(int responseCode, int status);

    void onGetNotificationStatus(int responseCode, int status);

    void onError(int code, String message, String info, String extra);
}
