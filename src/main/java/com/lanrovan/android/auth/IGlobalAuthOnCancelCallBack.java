package com.lanrovan.android.auth;

/** Hears that the user cancelled an authorization. */
public interface IGlobalAuthOnCancelCallBack {
    void onCancel(Object obj);
}
