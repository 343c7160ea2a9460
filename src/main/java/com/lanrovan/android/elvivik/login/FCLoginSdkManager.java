/*
 * Keeps one static callback shared across the package: set before the login screen opens, then
 * read and cleared after login succeeds.
 */
package com.lanrovan.android.elvivik.login;

import com.lanrovan.android.neutron.router.INeutronCallBack;

public final class FCLoginSdkManager {

    private static INeutronCallBack callBack;

    public static void setCallBack(INeutronCallBack callBack) {
        FCLoginSdkManager.callBack = callBack;
    }

    public static INeutronCallBack getCallBack() {
        return callBack;
    }

}
