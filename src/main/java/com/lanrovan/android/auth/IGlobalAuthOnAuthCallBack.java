package com.lanrovan.android.auth;

/** Hears that the user authorized; AuthManager.notifyAuthCallbacks hands on the answer. */
public interface IGlobalAuthOnAuthCallBack {
    void onAuth(Object response);
}
