/*
 * Stand-in for the maker's push SDK (com.lanrovan.android.pushsdk), which is not served: the
 * push channels to register with.
 */
package com.lanrovan.android.pushsdk;

public class PushSDKConfig {
    final String xiaomiAppId;
    final String xiaomiAppKey;

    private PushSDKConfig(Builder builder) {
        xiaomiAppId = builder.xiaomiAppId;
        xiaomiAppKey = builder.xiaomiAppKey;
    }

    public static class Builder {
        private String xiaomiAppId;
        private String xiaomiAppKey;

        /** The default channels only: no vendor channel. */
        public Builder withDefaults() {
            xiaomiAppId = null;
            xiaomiAppKey = null;
            return this;
        }

        public Builder setXiaomi(String appId, String appKey) {
            xiaomiAppId = appId;
            xiaomiAppKey = appKey;
            return this;
        }

        public PushSDKConfig build() {
            return new PushSDKConfig(this);
        }
    }
}
