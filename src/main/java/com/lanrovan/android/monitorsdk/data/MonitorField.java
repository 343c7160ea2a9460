package com.lanrovan.android.monitorsdk.data;

/** The kinds of monitoring a MonitorConfig can switch on. */
public enum MonitorField {
    MONITOR_ANR,
    MONITOR_APP_CRASH,
    MONITOR_MEMORY_LEAK,
    MONITOR_NETWORK,
    MONITOR_PERFORMANCE
}
