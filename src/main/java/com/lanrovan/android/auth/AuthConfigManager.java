/*
 * Holds the two parsed auth configs, the page-to-subject map and the user's authorization states,
 * in one shared instance. Callers parse JSON text with fastjson through the parse methods, then
 * store the results with the setters for AuthUtil and others to read. Both fields are volatile, so
 * a config set on one thread is visible to readers on other threads.
 */
package com.lanrovan.android.auth;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.lanrovan.android.auth.data.AuthState;
import com.lanrovan.android.auth.data.WaxToSubject;

/** The auth configs AuthManager loaded; null until loaded and after clear. */
public class AuthConfigManager {
    private static final AuthConfigManager instance = new AuthConfigManager();

    private volatile WaxToSubject waxToSubject;
    private volatile AuthState authState;

    public static AuthConfigManager getInstance() {
        return instance;
    }

    /** Null when the content is not a config. */
    public WaxToSubject parseWaxToSubject(String content) {
        return parse(content, WaxToSubject.class);
    }

    public AuthState parseAuthState(String content) {
        return parse(content, AuthState.class);
    }

    /**
     * Backs both parse methods: a JSONException from fastjson becomes a null result instead of
     * propagating.
     */
    private static <T> T parse(String content, Class<T> type) {
        try {
            return JSON.parseObject(content, type);
        } catch (JSONException e) {
            return null;
        }
    }

    public WaxToSubject getWaxToSubject() {
        return waxToSubject;
    }

    public void setWaxToSubject(WaxToSubject waxToSubject) {
        this.waxToSubject = waxToSubject;
    }

    public AuthState getAuthState() {
        return authState;
    }

    public void setAuthState(AuthState authState) {
        this.authState = authState;
    }

    public void clear() {
        waxToSubject = null;
        authState = null;
    }
}
