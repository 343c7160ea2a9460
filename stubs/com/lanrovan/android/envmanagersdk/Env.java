/*
 * Stand-in for the maker's environment manager SDK (com.lanrovan.android.envmanagersdk), which
 * is not served: the environments a host URL is registered for.
 */
package com.lanrovan.android.envmanagersdk;

public enum Env {
    PRODUCTION
}
