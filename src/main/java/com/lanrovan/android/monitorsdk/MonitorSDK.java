package com.lanrovan.android.monitorsdk;

import android.app.Application;
import android.content.Context;

import com.alvovik.network.NetworkConfig;
import com.lanrovan.android.monitorsdk.config.MonitorConfig;
import com.lanrovan.android.monitorsdk.data.MonitorField;
import com.lanrovan.android.monitorsdk.network.NetworkMonitor;

public class MonitorSDK {
    public static Context appContext;
    private static MonitorConfig config;

    /** Network monitoring watches the app's default Volley queue from here on. */
    public static void init(Application application, MonitorConfig monitorConfig) {
        appContext = application;
        config = monitorConfig;
        if (config.isMonitored(MonitorField.MONITOR_NETWORK)) {
            new NetworkMonitor(application, config.getNetConfig()).start();
        }
    }

    /** Null until init. */
    public static MonitorConfig getConfig() {
        return config;
    }

    /** The monitor's endpoints live on the app's backend. */
    public static String getMonitorUrl() {
        return NetworkConfig.getInstance().getBaseUrl() + "/monitor";
    }

    public static String getReportUrl() {
        return getMonitorUrl() + "/report";
    }
}
