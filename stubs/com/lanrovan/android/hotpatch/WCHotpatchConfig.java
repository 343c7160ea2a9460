/*
 * Stand-in for the maker's hot-patch SDK (com.lanrovan.android.hotpatch), which is not served:
 * the settings WCTinkerManager.install takes.
 */
package com.lanrovan.android.hotpatch;

public class WCHotpatchConfig {
    boolean debug;
    boolean keepResources;
    boolean autoClean;

    public static class Builder {
        private final WCHotpatchConfig config = new WCHotpatchConfig();

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder keepResources(boolean keepResources) {
            config.keepResources = keepResources;
            return this;
        }

        public Builder autoClean(boolean autoClean) {
            config.autoClean = autoClean;
            return this;
        }

        public WCHotpatchConfig build() {
            return config;
        }
    }
}
