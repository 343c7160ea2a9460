/*
 * Registers the fully qualified names of five classes in this package, from BBSLaunchUtils to
 * RecyclerButtonViewUtils, with this WaxDim.
 */
package com.lanrovan.android.bbs.sdk;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class SdkBbs2_ComLanrovanAndroidBbsSdk_GeneratedWaxDim extends WaxDim {
    public SdkBbs2_ComLanrovanAndroidBbsSdk_GeneratedWaxDim() {
        // The 5 passed to init equals the number of registerWaxDim calls below.
        super.init(5);
        // One WaxInfo instance is shared by all five registrations.
        WaxInfo waxInfo = new WaxInfo("sdk-bbs2", "9.2.0");
        registerWaxDim(BBSLaunchUtils.class.getName(), waxInfo);
        registerWaxDim(BBSNeutronLaunchUtils.class.getName(), waxInfo);
        registerWaxDim(BBSNeutronService.class.getName(), waxInfo);
        registerWaxDim(BBSPigeonUtils.class.getName(), waxInfo);
        registerWaxDim(RecyclerButtonViewUtils.class.getName(), waxInfo);
    }
}
