/* Stand-in for the Douyin open SDK's configuration (not served): the values the app gives its Builder. */
package com.bytedance.sdk.open.aweme.init;

import android.content.Context;

public class DouYinOpenSDKConfig {
    public final Context context;
    public final String clientKey;

    private DouYinOpenSDKConfig(Builder builder) {
        context = builder.context;
        clientKey = builder.clientKey;
    }

    public static class Builder {
        private Context context;
        private String clientKey;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder clientKey(String clientKey) {
            this.clientKey = clientKey;
            return this;
        }

        /**
         * Ignores its argument here, like imageService and autoStartTracker; the SDK's Builder
         * keeps the network service it is given.
         */
        public Builder networkService(a5.b_2 networkService) {
            return this;
        }

        public Builder imageService(z4.c_2 imageService) {
            return this;
        }

        public Builder autoStartTracker(boolean autoStartTracker) {
            return this;
        }

        public DouYinOpenSDKConfig build() {
            return new DouYinOpenSDKConfig(this);
        }
    }
}
