/*
 * Stand-in for the maker's remote config and task service, Trinity: the environment its requests
 * name.
 */
package com.lanrovan.android.trinityconfig;

public class TrinityConfig {
    private static final TrinityConfig instance = new TrinityConfig();

    private EnvType env = EnvType.production;

    public enum EnvType {
        test,
        production
    }

    public static TrinityConfig getInstance() {
        return instance;
    }

    public void setEnv(EnvType env) {
        this.env = env;
    }

    public String getEnv() {
        return env.name();
    }
}
