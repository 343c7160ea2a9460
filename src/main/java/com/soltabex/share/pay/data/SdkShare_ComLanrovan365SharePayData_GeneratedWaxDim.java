/*
 * Registers the three repayment data classes with WaxDim, each sharing one WaxInfo named
 * "sdk-share".
 */
package com.soltabex.share.pay.data;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class SdkShare_ComLanrovan365SharePayData_GeneratedWaxDim extends WaxDim {

    public SdkShare_ComLanrovan365SharePayData_GeneratedWaxDim() {
        // The argument 3 matches the three registerWaxDim calls below, and init runs first.
        super.init(3);
        WaxInfo info = new WaxInfo("sdk-share", "1.0.5");
        registerWaxDim(RePaymentAuthInfo.class.getName(),info);
        registerWaxDim(RepaymentInfo.class.getName(),info);
        registerWaxDim(Result.class.getName(),info);
    }
}
