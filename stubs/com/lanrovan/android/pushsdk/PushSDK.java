/*
 * Stand-in for the maker's push SDK (com.lanrovan.android.pushsdk), which is not served: a plain
 * stand-in. No push service can be reached from this host, so init only logs the channels.
 */
package com.lanrovan.android.pushsdk;

import android.util.Log;

public class PushSDK {
    public static void init(PushSDKConfig config) {
        Log.i("PushSDK", "init, xiaomi app id " + config.xiaomiAppId);
    }
}
