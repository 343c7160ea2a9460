/*
 * Receives SDK exception and error reports and discards both.
 */
package com.lanrovan.android.afuchaapp;

import com.lanrovan.lib.common.sdk.HostInfoUpdater;

class MyHostInfoUpdater implements HostInfoUpdater {

    @Override
    public void onException(Throwable e) {

    }

    @Override
    public void onError(int errorCode, String errorMsg) {

    }
}
