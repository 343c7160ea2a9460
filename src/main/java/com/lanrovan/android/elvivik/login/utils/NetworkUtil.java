/*
 * Treats the device as online whenever its network type is anything but NETWORK_NONE.
 */
package com.lanrovan.android.elvivik.login.utils;

import android.content.Context;

import com.lanrovan.lib.common.assist.Network;

public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        return Network.getNetworkType(context) != Network.NETWORK_NONE;
    }
}
