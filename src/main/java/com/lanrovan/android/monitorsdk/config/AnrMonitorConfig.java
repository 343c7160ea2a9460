/*
 * Holds the ANR monitor's report settings; because the constructor is private, instances come only
 * from AnrBuilder.build.
 */
package com.lanrovan.android.monitorsdk.config;

/** The report settings of ANR monitoring. */
public class AnrMonitorConfig extends Config {

    private AnrMonitorConfig(Builder builder) {
        super(builder);
    }

    public static class AnrBuilder extends Builder {
        public AnrMonitorConfig build() {
            return new AnrMonitorConfig(this);
        }
    }
}
