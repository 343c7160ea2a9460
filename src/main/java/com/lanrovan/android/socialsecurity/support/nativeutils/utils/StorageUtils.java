/*
 * Reads string values from the app-private SharedPreferences file "SocialConfigFile", using the
 * context that SDKManager holds.
 */
package com.lanrovan.android.socialsecurity.support.nativeutils.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanrovan.lib.common.sdk.SDKManager;

public class StorageUtils {
    private static Context getContext() {
        return SDKManager.getInstance().getContext();
    }


    /**
     * 获取本地文件保存的string
     */

    public static String getString(String key, String defaultString) {
        // getSharedPreferences returns the same cached instance for a given name, so opening it on
        // every call stays cheap.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("SocialConfigFile", Context.MODE_PRIVATE);
        // Returns defaultString when the key has never been stored.
        return sharedPreferences.getString(key, defaultString);
    }


}
