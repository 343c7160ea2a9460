/*
 * Registers the four share activity classes with WaxDim, passing one WaxInfo named "sdk-share" to
 * each.
 */
package com.soltabex.share.activity;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class SdkShare_ComLanrovan365ShareActivity_GeneratedWaxDim extends WaxDim {

    public SdkShare_ComLanrovan365ShareActivity_GeneratedWaxDim() {
        // The argument 4 matches the four registerWaxDim calls below, and init comes first.
        super.init(4);
        WaxInfo info = new WaxInfo("sdk-share", "1.0.5");
        registerWaxDim(ChooseShareActivity.class.getName(),info);
        registerWaxDim(WBAuthActivity.class.getName(),info);
        registerWaxDim(WBShareActivity.class.getName(),info);
        registerWaxDim(WXBaseActivity.class.getName(),info);
    }
}
