/*
 * Registers the five repayment classes of the pay package with WaxDim, each under the same WaxInfo
 * named "sdk-share".
 */
package com.soltabex.share.pay;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class SdkShare_ComLanrovan365SharePay_GeneratedWaxDim extends WaxDim {

    public SdkShare_ComLanrovan365SharePay_GeneratedWaxDim() {
        // The argument 5 equals the number of registerWaxDim calls that follow, and init runs
        // before them.
        super.init(5);
        WaxInfo info = new WaxInfo("sdk-share", "1.0.5");
        registerWaxDim(IPayListener.class.getName(),info);
        registerWaxDim(IRePayInfo.class.getName(),info);
        registerWaxDim(RePayController.class.getName(),info);
        registerWaxDim(WXPARAMS.class.getName(),info);
        registerWaxDim(WXRePay.class.getName(),info);
    }
}
