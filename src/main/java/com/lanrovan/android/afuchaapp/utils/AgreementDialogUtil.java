/*
 * Asks the agreement SDK over a Neutron route whether the agreement dialog must be shown. If the
 * parsed NtResult code is 1, it opens that dialog through a second route. Each path ends in
 * callback.onAgreed, whether the dialog closes, either route reports an error, or parsing fails,
 * so the caller always continues.
 */
package com.lanrovan.android.afuchaapp.utils;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.lanrovan.android.afuchaapp.bean.NtResult;
import com.lanrovan.android.afuchaapp.inter.AgreementCallback;
import com.lanrovan.android.neutron.router.INeutronCallBack;
import com.lanrovan.android.neutron.router.NeutronError;
import com.lanrovan.android.neutronbridge.NeutronProviders;
import com.lanrovan.android.neutronbridge.NeutronStarter;

public class AgreementDialogUtil {
    /**
     * True only between opening the dialog and that dialog route's done or error callback. It is a
     * plain static written from the Neutron callbacks.
     */
    public static boolean showing = false;

    public static void showAgreementIfNeeded(final Activity activity, final AgreementCallback callback) {
        final NeutronStarter starter = NeutronProviders.getStarter(activity);
        starter.start("nt://dj-agreement-sdk/should_show_agreement", activity, new INeutronCallBack() {
            @Override
            public void onDone(String result) {
                try {
                    NtResult r = JSON.parseObject(result, NtResult.class);
                    // Any code other than 1 skips the dialog and goes straight to onAgreed.
                    if (r.getCode() == 1) {
                        showing = true;
                        starter.start("nt://dj-agreement-sdk/show_agreement_dialog", activity, new INeutronCallBack() {
                            @Override
                            public void onDone(String s) {
                                showing = false;
                                callback.onAgreed();
                            }

                            @Override
                            public void onError(NeutronError neutronError) {
                                showing = false;
                                callback.onAgreed();
                            }
                        });
                    } else {
                        callback.onAgreed();
                    }
                } catch (Exception e) {
                    callback.onAgreed();
                }
            }

            @Override
            public void onError(NeutronError neutronError) {
                callback.onAgreed();
            }
        });
    }
}
