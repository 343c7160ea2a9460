/*
 * Stand-in for the maker's monitor library (com.lanrovan.lib.djMonitor), which is not served.
 * Its reports would go to the maker's servers, so it only keeps its state and logs it.
 */
package com.lanrovan.lib.djMonitor;

import android.util.Log;

import com.lanrovan.lib.djMonitor.constants.EnvEnum;

public class DJMonitorManager {
    private static final DJMonitorManager INSTANCE = new DJMonitorManager();

    private EnvEnum env = EnvEnum.DJMonitorEnvProduction;

    public static DJMonitorManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        Log.i("DJMonitorManager", "init, env " + env);
    }

    public void setEnv(EnvEnum env) {
        this.env = env;
        Log.i("DJMonitorManager", "env " + env);
    }
}
