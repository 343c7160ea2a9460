/*
 * Holds the crash monitor's report settings; the private constructor leaves CrashBuilder.build as
 * the only way to make one.
 */
package com.lanrovan.android.monitorsdk.config;

/** The report settings of crash monitoring. */
public class CrashMonitorConfig extends Config {

    private CrashMonitorConfig(Builder builder) {
        super(builder);
    }

    public static class CrashBuilder extends Builder {
        public CrashMonitorConfig build() {
            return new CrashMonitorConfig(this);
        }
    }
}
