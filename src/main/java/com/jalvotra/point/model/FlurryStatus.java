/*
 * Pairs an app key with a registration flag; no setter changes either after construction.
 */
package com.jalvotra.point.model;

public class FlurryStatus {
    private boolean isRegister = false;
    private final String appKey;

    public FlurryStatus(String appKey, boolean isRegister) {
        this.appKey = appKey;
        this.isRegister = isRegister;
    }

    public boolean isRegister() {
        return isRegister;
    }

    public String getAppKey() {
        return appKey;
    }

}
