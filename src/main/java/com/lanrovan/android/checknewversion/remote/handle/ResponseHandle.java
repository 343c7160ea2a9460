package com.lanrovan.android.checknewversion.remote.handle;

/**
 * The answer of a RemoteClient request, on the main thread.
 */
public interface ResponseHandle<T> {
    void onSuccess(T response);

    void onError(int errorCode, String errorMsg);
}
