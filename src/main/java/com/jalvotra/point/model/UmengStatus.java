/*
 * Holds one registration flag, fixed at construction, with no app key.
 */
package com.jalvotra.point.model;

public class UmengStatus {
    private final boolean isRegister;

    public UmengStatus(boolean isRegister) {
        this.isRegister = isRegister;
    }

    public boolean isRegister() {
        return isRegister;
    }
}
