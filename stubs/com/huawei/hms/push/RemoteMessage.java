/* Stand-in for the Huawei push SDK's message (not served): its data. */
package com.huawei.hms.push;

import android.os.Bundle;

public class RemoteMessage {
    private final Bundle data;

    public RemoteMessage(Bundle data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return String.valueOf(data);
    }
}
