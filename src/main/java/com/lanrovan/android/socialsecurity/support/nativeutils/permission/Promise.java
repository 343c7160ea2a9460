package com.lanrovan.android.socialsecurity.support.nativeutils.permission;

/** Resolved once the permissions asked for are granted. */
public interface Promise {
    void resolve();
}
