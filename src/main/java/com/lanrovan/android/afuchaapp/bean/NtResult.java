package com.lanrovan.android.afuchaapp.bean;

/**
 * A route's answer, {"code": n}.
 */
public class NtResult {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
