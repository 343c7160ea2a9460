package com.lanrovan.android.neutron.router;

/**
 * The router's own errors; their codes stay within 1..999, the range ProxyNeutronCallBack keeps
 * for internal errors.
 */
public enum ErrorInfo {
    URL_ERROR(1, "非统跳URL"),
    URL_PARAMETER_ERROR(2, "URL参数错误"),
    TARGET_NOT_IMPLEMENT(3, "目标未实现");

    private final int code;
    private final String message;

    ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
