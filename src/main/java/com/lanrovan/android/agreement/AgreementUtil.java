/*
 * Reads agreement data over two internal routes and turns it into simple callbacks.
 * checkAgreementVersion compares the server version with the one stored locally to decide whether
 * the dialog is due; fetchAgreementUrl picks the private agreement's URL from the agreement list;
 * showAgreementDialog chains that fetch with showing AgreementDialog and reports back when it
 * closes or fails. Each bundle gets its callback set before it is routed, and every result arrives
 * through a callback rather than a return value.
 */
package com.lanrovan.android.agreement;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Window;

import com.alibaba.fastjson.JSON;
import com.lanrovan.android.agreement.bean.AgreementBean;
import com.lanrovan.android.agreement.bean.AgreementDetail;
import com.lanrovan.android.agreement.bean.Version;
import com.lanrovan.android.dj.storage.DJStorageSDK;
import com.lanrovan.android.neutron.NeutronManage;
import com.lanrovan.android.neutron.router.BundleFactory;
import com.lanrovan.android.neutron.router.IBundle;
import com.lanrovan.android.neutron.router.INeutronCallBack;
import com.lanrovan.android.neutron.router.NeutronError;
import com.lanrovan.android.skyline.Skyline;
import com.lanrovan.lib.common.sdk.SDKManager;

import java.util.List;

public class AgreementUtil {
    /**
     * The server version is stored only for a logged-in user, so a logged-out check leaves a new
     * version to show. Example: stored 3, server 4, logged out gives no show and keeps 3. Logging
     * in later compares 4 > 3 and shows.
     */
    public static void checkAgreementVersion(final Context context, final AgreementCallback callback) {
        // The route string names the version query; the callback is set before route() dispatches
        // the bundle.
        IBundle bundle = BundleFactory.getInstance().generateBundle("nt://sdk-user/getPrivacyAgreementVersion");
        bundle.setCallBack(new INeutronCallBack() {
            @Override
            public void onDone(String s) {
                Version version = JSON.parseObject(s, Version.class);
                int oldVersion = DJStorageSDK.getInt("SP_AGREEMENT_KEY");
                if (SDKManager.getInstance().getHostInfoExtractor().isLogin()) {
                    // The new version is stored before comparing, so a second check with the same
                    // server version gives no show: stored 3, server 4 shows and stores 4; the
                    // next check finds 4 > 4 false.
                    DJStorageSDK.putInt("SP_AGREEMENT_KEY", version.getVersion());
                    if (version.getVersion() > oldVersion) {
                        callback.onShouldShow();
                    } else {
                        callback.onShouldNotShow();
                    }
                } else {
                    callback.onShouldNotShow();
                }
            }

            @Override
            public void onError(NeutronError neutronError) {
                // A failed version query counts as no show, so errors never pop the dialog.
                callback.onShouldNotShow();
            }
        });
        NeutronManage.getInstance().route(bundle, false);
    }

    public static void showAgreementDialog(final Activity activity, final INeutronCallBack callBack) {
        fetchAgreementUrl(new UrlCallback() {
            @Override
            public void onUrlReceived(String privateAgreement) {
                // Shows only for a live activity and a non-empty URL. Otherwise callBack gets
                // error code 1, as it does when the fetch fails.
                if (activity != null && !activity.isFinishing() && !TextUtils.isEmpty(privateAgreement)) {
                    AgreementDialog dialog = new AgreementDialog(activity);
                    // Must come before show(), since show() runs onCreate and setContentView,
                    // after which the window feature can no longer be requested.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    Skyline.track("show_privacy_window");
                    dialog.show();
                    AgreementDialog.agreementUrl = privateAgreement;
                    // Fires on any dismiss, including the know button's cancel(), which dismisses;
                    // callBack then gets onDone with an empty string.
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            callBack.onDone("");
                        }
                    });
                } else {
                    callBack.onError(new NeutronError(1, "没有隐私协议"));
                }
            }

            @Override
            public void onUrlError(Error error) {
                callBack.onError(new NeutronError(1, error.getMessage()));
            }
        });
    }

    public static void fetchAgreementUrl(final UrlCallback callback) {
        IBundle bundle = BundleFactory.getInstance().generateBundle("nt://sdk-user/getAgreements");
        bundle.setCallBack(new INeutronCallBack() {
            @Override
            public void onDone(String s) {
                AgreementBean bean = JSON.parseObject(s, AgreementBean.class);
                AgreementDetail privateAgreement = null;
                List<AgreementDetail> agreementDetails = bean.getData().getAgreements();
                // There is no break, so when several entries have type "1" the last one wins.
                for (AgreementDetail agreement: agreementDetails) {
                    if ("1".equals(agreement.getAgreementType())) {
                        privateAgreement = agreement;
                    }
                }
                if (privateAgreement != null) {
                    // The offline path is passed on even when empty; showAgreementDialog and the
                    // route service check for that.
                    callback.onUrlReceived(privateAgreement.getOfflinePath());
                } else {
                    callback.onUrlError(new Error("没有隐私协议"));
                }
            }

            @Override
            public void onError(NeutronError neutronError) {
                callback.onUrlError(neutronError);
            }
        });
        NeutronManage.getInstance().route(bundle, false);
    }
}
