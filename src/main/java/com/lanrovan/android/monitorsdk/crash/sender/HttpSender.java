package com.lanrovan.android.monitorsdk.crash.sender;

/** How reports go to the report URL. */
public class HttpSender {

    public enum Type {
        JSON
    }

    public enum Method {
        POST
    }
}
