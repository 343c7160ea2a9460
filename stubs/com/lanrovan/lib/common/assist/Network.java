/*
 * Stand-in for the maker's common library (com.lanrovan.lib.common.assist), which is not served:
 * the current network's type as ConnectivityManager reports it.
 */
package com.lanrovan.lib.common.assist;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Network {
    public static final int NETWORK_NONE = 0;

    /** 0 with no connected network, else 1 + ConnectivityManager's TYPE_* of the active one. */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? NETWORK_NONE : info.getType() + 1;
    }
}
