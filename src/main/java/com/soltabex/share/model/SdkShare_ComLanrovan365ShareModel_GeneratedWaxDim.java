/*
 * Registers NeutronShareResult, the only model class here, with WaxDim under a WaxInfo named
 * "sdk-share".
 */
package com.soltabex.share.model;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class SdkShare_ComLanrovan365ShareModel_GeneratedWaxDim extends WaxDim {

    public SdkShare_ComLanrovan365ShareModel_GeneratedWaxDim() {
        // The argument 1 matches the single registration below.
        super.init(1);
        WaxInfo info = new WaxInfo("sdk-share", "1.0.5");
        registerWaxDim(NeutronShareResult.class.getName(),info);
    }
}
