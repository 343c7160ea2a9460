/*
 * Holds the network monitor's report settings; because the constructor is private, instances come
 * only from NetBuilder.build.
 */
package com.lanrovan.android.monitorsdk.config;

/** The report settings of network monitoring. */
public class NetMonitorConfig extends Config {

    private NetMonitorConfig(Builder builder) {
        super(builder);
    }

    public static class NetBuilder extends Builder {
        public NetMonitorConfig build() {
            return new NetMonitorConfig(this);
        }
    }
}
