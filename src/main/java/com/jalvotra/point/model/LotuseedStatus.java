/*
 * Holds an app key and a registration flag, both set only through the constructor.
 */
package com.jalvotra.point.model;

public class LotuseedStatus {
    private boolean isRegister = false;

    private final String appKey;

    public LotuseedStatus(String appKey, boolean isRegister) {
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
