/*
 * Registers the five bean classes of this package under one WaxInfo naming the module and its
 * version, in the constructor.
 */
package com.lanrovan.android.agreement.bean;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class NormeTix_ComLanrovanAndroidAgreementBean_GeneratedWaxDim extends WaxDim {
    public NormeTix_ComLanrovanAndroidAgreementBean_GeneratedWaxDim() {
        // The argument matches the five registerWaxDim calls below, one per bean class.
        super.init(5);
        WaxInfo waxInfo = new WaxInfo("dj-agreement-sdk", "2.0.2");
        registerWaxDim(AgreementBean.class.getName(), waxInfo);
        registerWaxDim(AgreementData.class.getName(), waxInfo);
        registerWaxDim(AgreementDetail.class.getName(), waxInfo);
        registerWaxDim(NtResult.class.getName(), waxInfo);
        registerWaxDim(Version.class.getName(), waxInfo);
    }
}
