/*
 * Stand-in for the maker's common SDK (com.lanrovan.lib.common.sdk), which is not served:
 * what an SDK may ask the host app about its user.
 */
package com.lanrovan.lib.common.sdk;

public interface HostInfoExtractor {
    long getUid();

    String getNickName();

    String getToken();

    String getRefreshToken();

    boolean isDebug();

    boolean isLogin();
}
