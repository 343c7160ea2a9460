/*
 * Registers BBSLibNeutronService under a WaxInfo that tags it with the sdk-bbs2 module name. The
 * init argument equals the single registration below.
 */
package com.lanrovan.android.bbs.lib;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class SdkBbs2_ComLanrovanAndroidBbsLib_GeneratedWaxDim extends WaxDim {

    public SdkBbs2_ComLanrovanAndroidBbsLib_GeneratedWaxDim() {
        super.init(1);
        WaxInfo waxInfo = new WaxInfo("sdk-bbs2", "9.2.0");
        registerWaxDim(BBSLibNeutronService.class.getName(), waxInfo);
    }
}
