/*
 * Stand-in for the maker's key-value storage SDK (com.lanrovan.android.dj.storage), which is not
 * served: the app's settings and small records, kept in the SharedPreferences file "dj_storage"
 * of the context SDKManager holds.
 */
package com.lanrovan.android.dj.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanrovan.lib.common.sdk.SDKManager;

public class DJStorageSDK {
    private static final String PREFERENCES_NAME = "dj_storage";

    private static SharedPreferences preferences() {
        return SDKManager.getInstance().getContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        return preferences().getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key) {
        return preferences().getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public static String getString(String key) {
        return preferences().getString(key, null);
    }

    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        preferences().edit().remove(key).apply();
    }
}
