/*
 * Receives the single yes-or-no outcome of a permission request.
 */
package com.lanrovan.android.socialsecurity.support.nativeutils.event;

public interface GrantCallback {
    void onResult(boolean isGrant);
}
