/*
 * Stand-in for the Douyin open SDK's entry (not served). f keeps the configuration; a gives an
 * activity the api that reads what Douyin sends it. Extras under EXTRA_ERROR_CODE make a share
 * response (with EXTRA_ERROR_MSG and EXTRA_SUB_ERROR_CODE), EXTRA_REQUEST_TYPE makes a request,
 * and an intent with neither, or an SDK that was never configured, goes to the error callback.
 */
package u5;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.init.DouYinOpenSDKConfig;

public class e_2 {
    public static final String EXTRA_ERROR_CODE = "douyin.errorCode";
    public static final String EXTRA_ERROR_MSG = "douyin.errorMsg";
    public static final String EXTRA_SUB_ERROR_CODE = "douyin.subErrorCode";
    public static final String EXTRA_REQUEST_TYPE = "douyin.requestType";
    public static DouYinOpenSDKConfig config;

    public static void f(DouYinOpenSDKConfig config) {
        e_2.config = config;
    }

    public static v5.a_2 a(Activity activity) {
        return (intent, handler) -> {
            Bundle extras = intent == null ? null : intent.getExtras();
            if (config != null && extras != null && extras.containsKey(EXTRA_ERROR_CODE)) {
                q5.b_2.b_3 response = new q5.b_2.b_3();
                response.errorCode = extras.getInt(EXTRA_ERROR_CODE);
                response.errorMsg = extras.getString(EXTRA_ERROR_MSG);
                response.b = extras.getInt(EXTRA_SUB_ERROR_CODE);
                handler.b(response);
                return true;
            }
            if (config != null && extras != null && extras.containsKey(EXTRA_REQUEST_TYPE)) {
                handler.c(new h5.a_2(extras.getInt(EXTRA_REQUEST_TYPE)));
                return true;
            }
            handler.a(intent);
            return false;
        };
    }
}
