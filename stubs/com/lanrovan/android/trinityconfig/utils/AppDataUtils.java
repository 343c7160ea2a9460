/*
 * Stand-in for the maker's remote config and task service, Trinity: the device data its requests
 * carry.
 */
package com.lanrovan.android.trinityconfig.utils;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class AppDataUtils {
    public static Map<String, String> getDeviceInfo() {
        Map<String, String> info = new HashMap<>();
        info.put("MANUFACTURER", Build.MANUFACTURER);
        info.put("MODEL", Build.MODEL);
        return info;
    }
}
