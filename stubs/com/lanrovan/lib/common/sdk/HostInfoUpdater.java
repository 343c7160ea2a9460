/*
 * Stand-in for the maker's common SDK (com.lanrovan.lib.common.sdk), which is not served:
 * where an SDK reports its errors to the host app.
 */
package com.lanrovan.lib.common.sdk;

public interface HostInfoUpdater {
    void onException(Throwable e);

    void onError(int errorCode, String errorMsg);
}
