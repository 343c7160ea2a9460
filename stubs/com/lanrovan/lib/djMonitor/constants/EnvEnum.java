/*
 * Stand-in for the maker's monitor library (com.lanrovan.lib.djMonitor), which is not served:
 * the environments its reports go to.
 */
package com.lanrovan.lib.djMonitor.constants;

public enum EnvEnum {
    DJMonitorEnvProduction,
    DJMonitorEnvAtm1
}
