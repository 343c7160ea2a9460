/*
 * Stand-in for the maker's push SDK (com.lanrovan.android.pushsdk), which is not served: the
 * push channels to register with.
 */
package com.lanrovan.android.pushsdk;

public class PushSDKConfig {
    String xiaomiAppId;

    public static class Builder {
        private final PushSDKConfig config = new PushSDKConfig();

        /** The default channels only: no vendor channel. */
        public Builder withDefaults() {
            config.xiaomiAppId = null;
            return this;
        }

        /** No push service is reached from this host, so the key is not kept. */
        public Builder setXiaomi(String appId, String appKey) {
            config.xiaomiAppId = appId;
            return this;
        }

        public PushSDKConfig build() {
            return config;
        }
    }
}
