/*
 * Holds monitoring settings created through the nested Builder and exposed only through getters.
 * They cover a polling interval, enabled and debug flags, ignored URLs, separate configs for ANR,
 * crash and network monitoring, and the list of monitored areas. The private constructor fills any
 * config or area list that the builder left null with defaults and copies the scalar values as
 * given. isMonitored tells whether a given area is in the list.
 */
package com.lanrovan.android.monitorsdk.config;

import com.lanrovan.android.monitorsdk.data.MonitorField;

public class MonitorConfig {

    private long interval;

    private boolean enabled;
    
    private boolean debugMode;
    
    private String[] ignoredUrls;

    private AnrMonitorConfig anrConfig;

    private CrashMonitorConfig crashConfig;

    private NetMonitorConfig netConfig;

    private MonitorField[] monitorFields;

    private MonitorConfig(Builder builder) {
        // With no list from the builder, all five areas are monitored: ANR, app crash, memory
        // leak, network and performance.
        monitorFields = builder.monitorFields != null ? builder.monitorFields :
                new MonitorField[] { MonitorField.MONITOR_ANR, MonitorField.MONITOR_APP_CRASH,
                        MonitorField.MONITOR_MEMORY_LEAK, MonitorField.MONITOR_NETWORK,
                        MonitorField.MONITOR_PERFORMANCE
                };
        // Each missing config is made from its own builder's defaults, so a builder that sets none
        // still yields three default configs.
        anrConfig = builder.anrConfig != null ? builder.anrConfig : new AnrMonitorConfig.AnrBuilder().build();
        crashConfig = builder.crashConfig != null ? builder.crashConfig : new CrashMonitorConfig.CrashBuilder().build();
        netConfig = builder.netConfig != null ? builder.netConfig : new NetMonitorConfig.NetBuilder().build();
        enabled = builder.enabled;
        debugMode = builder.debugMode;
        // The interval is 0 unless setInterval was called on the builder.
        interval = builder.interval;
        ignoredUrls = builder.ignoredUrls;
    }

    public long getInterval() {
        return interval;
    }

    public String[] getIgnoredUrls() {
        return ignoredUrls;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public AnrMonitorConfig getAnrConfig() {
        return anrConfig;
    }

    public CrashMonitorConfig getCrashConfig() {
        return crashConfig;
    }

    public NetMonitorConfig getNetConfig() {
        return netConfig;
    }

    /**
     * Scans the list and compares enum constants by identity. An empty list, or a field not in the
     * list, gives false. With the default list, MONITOR_NETWORK gives true.
     */
    public boolean isMonitored(MonitorField field) {
        if (monitorFields != null && monitorFields.length > 0) {
            for (int i = 0; i < monitorFields.length; i++) {
                if (field == monitorFields[i]) {
                    return true;
                }
            }
        }
        return false;
    }

    public static class Builder {
        private long interval;
        /**
         * Monitoring is on and debug mode is off unless the builder changes them.
         */
        private boolean enabled = true;
        private boolean debugMode = false;
        private AnrMonitorConfig anrConfig;
        private CrashMonitorConfig crashConfig;
        private NetMonitorConfig netConfig;
        private MonitorField[] monitorFields;
        private String[] ignoredUrls;

        public Builder setInterval(long interval) {
            this.interval = interval;
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * Each call makes a new MonitorConfig from the builder's current values, so the builder
         * can be reused.
         */
        public MonitorConfig build() {
            return new MonitorConfig(this);
        }
    }
}
