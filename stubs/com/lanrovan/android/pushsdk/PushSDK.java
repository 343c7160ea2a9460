/*
 * Stand-in for the maker's push SDK (com.lanrovan.android.pushsdk), which is not served: a plain
 * stand-in. No push service can be reached from this host: init only logs the channels, and a
 * message is delivered by calling onMessageArrived as the push service would.
 */
package com.lanrovan.android.pushsdk;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.lanrovan.android.pushsdk.data.PushMessage;
import com.lanrovan.lib.link.quick.JumpLink;

public class PushSDK {
    public static void init(PushSDKConfig config) {
        Log.i("PushSDK", "init, xiaomi app id " + config.xiaomiAppId);
    }

    /** A message arriving as JSON goes to the processor the app registered for notifications. */
    public static void onMessageArrived(Context context, String payload) {
        JumpLink.open(context, "lanrovan://handleNotification", new Gson().fromJson(payload, PushMessage.class));
    }
}
