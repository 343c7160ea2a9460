package com.lanrovan.android.monitorsdk.utils;

import com.lanrovan.android.monitorsdk.MonitorSDK;
import com.lanrovan.android.monitorsdk.config.MonitorConfig;

/** The monitor's own log, written while its config has logging enabled. */
public class Log {

    public static void debug(String tag, String message) {
        MonitorConfig config = MonitorSDK.getConfig();
        if (config != null && config.isEnabled()) {
            android.util.Log.d(tag, message);
        }
    }
}
