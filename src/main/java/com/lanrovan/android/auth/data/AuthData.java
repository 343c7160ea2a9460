package com.lanrovan.android.auth.data;

/** What the user's authorizations say about one page. */
public class AuthData {
    /** The page maps to no subject, so no authorization can cover it. */
    public boolean outOfRange;
    /** The user has an authorization for the page's subject. */
    public boolean authorized;
    /** That authorization's state; see AuthState.isGranted. */
    public int authState;
}
