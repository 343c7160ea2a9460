/*
 * Holds one integer login code, fixed at construction and read directly.
 */
package com.lanrovan.android.elvivik.login.bean;

import android.support.annotation.Keep;

@Keep
public class LoginEvent {
    public final int code;

    public LoginEvent(int code) {
        this.code = code;
    }
}
