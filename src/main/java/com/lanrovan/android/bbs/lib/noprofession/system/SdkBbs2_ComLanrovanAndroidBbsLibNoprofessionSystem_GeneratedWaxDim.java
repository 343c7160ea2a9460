/*
 * Registers nine utility classes of this package under one shared sdk-bbs2 WaxInfo. The value
 * passed to init is nine, which matches the number of registerWaxDim calls that follow. All
 * registrations reuse the same WaxInfo instance.
 */
package com.lanrovan.android.bbs.lib.noprofession.system;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class SdkBbs2_ComLanrovanAndroidBbsLibNoprofessionSystem_GeneratedWaxDim extends WaxDim {

    public SdkBbs2_ComLanrovanAndroidBbsLibNoprofessionSystem_GeneratedWaxDim() {
        super.init(9);
        WaxInfo waxInfo = new WaxInfo("sdk-bbs2", "9.2.0");
        registerWaxDim(BBSActivityUtils.class.getName(), waxInfo);
        registerWaxDim(BBSDensityUtil.class.getName(), waxInfo);
        registerWaxDim(BBSLogUtils.class.getName(), waxInfo);
        registerWaxDim(BBSNetWorkUtils.class.getName(), waxInfo);
        registerWaxDim(BBSReflectionUtils.class.getName(), waxInfo);
        registerWaxDim(BBSRegexUtils.class.getName(), waxInfo);
        registerWaxDim(BBSResourcesCompat.class.getName(), waxInfo);
        registerWaxDim(BBSSharedPreferencesUtils.class.getName(), waxInfo);
        registerWaxDim(BbsUiUtils.class.getName(), waxInfo);
    }
}
