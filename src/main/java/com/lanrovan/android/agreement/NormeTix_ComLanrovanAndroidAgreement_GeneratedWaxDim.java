/*
 * Registers all seven classes of this package under one WaxInfo that names the module and its
 * version, when the class is constructed.
 */
package com.lanrovan.android.agreement;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class NormeTix_ComLanrovanAndroidAgreement_GeneratedWaxDim extends WaxDim {
    public NormeTix_ComLanrovanAndroidAgreement_GeneratedWaxDim() {
        // The argument matches the seven registerWaxDim calls below.
        super.init(7);
        WaxInfo waxInfo = new WaxInfo("dj-agreement-sdk", "2.0.2");
        registerWaxDim(AgreementCallback.class.getName(), waxInfo);
        registerWaxDim(AgreementConstant.class.getName(), waxInfo);
        registerWaxDim(AgreementDialog.class.getName(), waxInfo);
        registerWaxDim(AgreementNeutronService.class.getName(), waxInfo);
        registerWaxDim(AgreementUtil.class.getName(), waxInfo);
        registerWaxDim(NoLineClickSpan.class.getName(), waxInfo);
        registerWaxDim(UrlCallback.class.getName(), waxInfo);
    }
}
