/*
 * Registers the three launch and message classes of this package under the shared sdk-bbs2
 * WaxInfo. The init argument equals the three registerWaxDim calls below.
 */
package com.lanrovan.android.bbs.lib.profession;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class SdkBbs2_ComLanrovanAndroidBbsLibProfession_GeneratedWaxDim extends WaxDim {

    public SdkBbs2_ComLanrovanAndroidBbsLibProfession_GeneratedWaxDim() {
        super.init(3);
        WaxInfo waxInfo = new WaxInfo("sdk-bbs2", "9.2.0");
        registerWaxDim(BBSLibLaunchUtils.class.getName(), waxInfo);
        registerWaxDim(BBSLibNeutronLaunchUtils.class.getName(), waxInfo);
        registerWaxDim(BBSMessageCenter.class.getName(), waxInfo);
    }
}
