/*
 * Exposes three agreement actions as route targets, each keyed by its @Target string and taking an
 * activity, a params string and an INeutronCallBack. Each one delegates to AgreementUtil and,
 * where it reports back, turns the result into the callback's protocol.
 */
package com.lanrovan.android.agreement;

import android.app.Activity;
import android.support.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.android.wacai.webview.WebViewSDK;
import com.lanrovan.android.agreement.bean.NtResult;
import com.lanrovan.android.neutron.annotation.Target;
import com.lanrovan.android.neutron.router.INeutronCallBack;
import com.lanrovan.android.neutron.utils.StringUtils;

@Keep
public class AgreementNeutronService {

    /**
     * Opens the private agreement URL only when it is non-empty; callBack is not called here, and
     * fetch errors are dropped.
     */
    @Target("dj-agreement-sdk_jump_to_private_agreement_1565232522598_1")
    public void jumpToPrivateAgreement(final Activity activity, String params, final INeutronCallBack callBack){
        AgreementUtil.fetchAgreementUrl(new UrlCallback() {
            @Override
            public void onUrlReceived(String privateAgreement) {
                if (!StringUtils.isEmpty(privateAgreement)) {
                    WebViewSDK.openWebView(activity, privateAgreement);
                }
            }

            @Override
            public void onUrlError(Error error) {
                // DO NOTHING
            }
        });
    }

    @Target("dj-agreement-sdk_should_show_agreement_1565258430954_1")
    public void shouldShowAgreementDialog(final Activity activity, String params, final INeutronCallBack callBack){
        AgreementUtil.checkAgreementVersion(activity, new AgreementCallback() {
            @Override
            public void onShouldShow() {
                // The caller gets the JSON of NtResult, with 1 for show and 0 for no show.
                NtResult result = new NtResult(1);
                callBack.onDone(JSON.toJSONString(result));
            }

            @Override
            public void onShouldNotShow() {
                NtResult result = new NtResult(0);
                callBack.onDone(JSON.toJSONString(result));
            }
        });
    }

    @Target("dj-agreement-sdk_show_agreement_dialog_1565262653933_1")
    public void showAgreementDialog(final Activity activity, String params, final INeutronCallBack callBack){
        // callBack later gets onDone when the dialog is dismissed, or onError when it cannot be
        // shown.
        AgreementUtil.showAgreementDialog(activity, callBack);
    }
}
