/*
 * Stand-in for the maker's hot-patch SDK (com.lanrovan.android.hotpatch), which is not served:
 * the settings WCTinkerManager.install takes.
 */
package com.lanrovan.android.hotpatch;

public class WCHotpatchConfig {
    final boolean debug;
    final boolean keepResources;
    final boolean autoClean;

    private WCHotpatchConfig(Builder builder) {
        debug = builder.debug;
        keepResources = builder.keepResources;
        autoClean = builder.autoClean;
    }

    public static class Builder {
        private boolean debug;
        private boolean keepResources;
        private boolean autoClean;

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder keepResources(boolean keepResources) {
            this.keepResources = keepResources;
            return this;
        }

        public Builder autoClean(boolean autoClean) {
            this.autoClean = autoClean;
            return this;
        }

        public WCHotpatchConfig build() {
            return new WCHotpatchConfig(this);
        }
    }
}
