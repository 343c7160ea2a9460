/*
 * Registers five configuration-package classes by fully qualified name with the WaxDim base,
 * sharing one WaxInfo across all of them.
 */
package com.lanrovan.android.bbs.lib.profession.config;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class SdkBbs2_ComLanrovanAndroidBbsLibProfessionConfig_GeneratedWaxDim extends WaxDim {
    public SdkBbs2_ComLanrovanAndroidBbsLibProfessionConfig_GeneratedWaxDim() {
        // Passes 5, matching the five registerWaxDim calls below.
        super.init(5);
        WaxInfo waxInfo = new WaxInfo("sdk-bbs2", "9.2.0");
        registerWaxDim(BBSHeaderConfig.class.getName(), waxInfo);
        registerWaxDim(BBSHostConfig.class.getName(), waxInfo);
        registerWaxDim(BBSLibConfig.class.getName(), waxInfo);
        registerWaxDim(BBSPointKeys.class.getName(), waxInfo);
        registerWaxDim(BBSPointParamKeys.class.getName(), waxInfo);
    }
}
