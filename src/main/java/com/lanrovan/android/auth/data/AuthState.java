package com.lanrovan.android.auth.data;

import java.util.Map;

/** The logged-in user's "authorizationList": the state of the authorization of each subject. */
public class AuthState {
    public static final int GRANTED = 1;

    public Map<String, Integer> states;

    public Integer getState(String subject) {
        return states == null || subject == null ? null : states.get(subject);
    }

    public static boolean isGranted(int state) {
        return state == GRANTED;
    }
}
