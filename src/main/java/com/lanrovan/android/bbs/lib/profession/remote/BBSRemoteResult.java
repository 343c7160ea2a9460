package com.lanrovan.android.bbs.lib.profession.remote;

/**
 * A bean the forum answered with.
 */
public class BBSRemoteResult<T> {
    public T data;

    public BBSRemoteResult(T data) {
        this.data = data;
    }
}
