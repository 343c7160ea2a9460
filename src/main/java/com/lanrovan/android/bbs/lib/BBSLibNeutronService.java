/*
 * Handles a routed request to show a custom share dialog. The shareInfo query string is parsed by
 * NativeQS, and Gson maps the result onto BBSShareJsonData. The dialog is then built with the
 * caller's callback and shown. Only one dialog is shown at a time.
 */
package com.lanrovan.android.bbs.lib;

import android.app.Activity;
import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.lanrovan.android.bbs.lib.profession.share.BBSShareDialog;
import com.lanrovan.android.bbs.lib.profession.share.BBSShareJsonData;
import com.lanrovan.android.nativeqs.NativeQS;
import com.lanrovan.android.neutron.annotation.Target;
import com.lanrovan.android.neutron.router.ErrorInfo;
import com.lanrovan.android.neutron.router.INeutronCallBack;
import com.lanrovan.android.neutron.router.NeutronError;

@Keep
public class BBSLibNeutronService {

    /**
     * Holds the most recently created dialog, so that later calls can tell whether one is still on
     * screen.
     */
    private BBSShareDialog mBBSShareDialog;

    @Target("sdk-bbs2_share_1486204824757_1")
    public void bbsCustomShare(Activity activity, String shareInfo, INeutronCallBack callback) {
        try {
            // While the previous dialog is still showing, the call does nothing, and the callback
            // is never invoked.
            if (mBBSShareDialog == null || !mBBSShareDialog.isShowing()) {
                BBSShareJsonData shareData = new Gson().fromJson(NativeQS.parse(shareInfo).toString(),
                                                            BBSShareJsonData.class);
                mBBSShareDialog = new BBSShareDialog(activity, shareData, callback);
                mBBSShareDialog.show();
            }
        } catch (Exception e) {
            // Any failure in parsing, mapping or building the dialog is reported as
            // URL_PARAMETER_ERROR, with no further detail.
            if (callback != null) {
                callback.onError(new NeutronError(ErrorInfo.URL_PARAMETER_ERROR.getCode(), ErrorInfo.URL_PARAMETER_ERROR.getMessage()));
            }
        }
    }

}
