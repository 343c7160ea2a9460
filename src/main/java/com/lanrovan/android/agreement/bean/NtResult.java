package com.lanrovan.android.agreement.bean;

/**
 * The routes' answer, {"code": n}.
 */
public class NtResult {
    private final int code;

    public NtResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
