/*
 * Stand-in for the BBS community pages service (com.lanrovan.android.bbs.sdk),
 * a big feature module that is not in this build: each route answers its callback that the
 * target is not implemented (routes that return a page return none).
 */
package com.lanrovan.android.bbs.sdk;

import android.app.Activity;

import com.lanrovan.android.neutron.router.ErrorInfo;
import com.lanrovan.android.neutron.router.INeutronCallBack;
import com.lanrovan.android.neutron.router.NeutronError;

public class BBSNeutronService {
    public void getUserHomePage(Activity activity, String params, INeutronCallBack callBack) {
        unavailable(callBack);
    }

    public void openVisitHistory(Activity activity, String params, INeutronCallBack callBack) {
        unavailable(callBack);
    }

    public void openGreyIndependentHomeTabPage(Activity activity, String params, INeutronCallBack callBack) {
        unavailable(callBack);
    }

    public void reply(Activity activity, String params, INeutronCallBack callBack) {
        unavailable(callBack);
    }

    public void openIndependentUserHomeTabPage(Activity activity, String params, INeutronCallBack callBack) {
        unavailable(callBack);
    }

    public void openIndependentTipsTabPage(Activity activity, String params, INeutronCallBack callBack) {
        unavailable(callBack);
    }

    public void openIndependentHomeTabPage(Activity activity, String params, INeutronCallBack callBack) {
        unavailable(callBack);
    }

    public Object getHomeTabPage(Activity activity, String params, INeutronCallBack callBack) {
        unavailable(callBack);
        return null;
    }

    public Object post(Activity activity, String params, INeutronCallBack callBack) {
        unavailable(callBack);
        return null;
    }

    public Object getGreyHomePage(Activity activity, String params, INeutronCallBack callBack) {
        unavailable(callBack);
        return null;
    }

    public Object getJzHomeTabPage(Activity activity, String params, INeutronCallBack callBack) {
        unavailable(callBack);
        return null;
    }

    private static void unavailable(INeutronCallBack callBack) {
        if (callBack != null) {
            callBack.onError(new NeutronError(ErrorInfo.TARGET_NOT_IMPLEMENT.getCode(), ErrorInfo.TARGET_NOT_IMPLEMENT.getMessage()));
        }
    }
}
