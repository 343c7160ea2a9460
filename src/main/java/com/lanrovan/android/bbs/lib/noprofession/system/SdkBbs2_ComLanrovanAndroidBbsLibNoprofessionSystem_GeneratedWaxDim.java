package com.lanrovan.android.bbs.lib.noprofession.system;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class SdkBbs2_ComLanrovanAndroidBbsLibNoprofessionSystem_GeneratedWaxDim extends WaxDim {

    public SdkBbs2_ComLanrovanAndroidBbsLibNoprofessionSystem_GeneratedWaxDim() {
        // init(9) equals the nine registerWaxDim calls below. Adding or removing a class means
        // changing this count too.
        super.init(9);
        // One WaxInfo instance is shared by every registration in this class.
        WaxInfo wm = new WaxInfo("sdk-bbs2", "9.2.0");
        registerWaxDim(BBSActivityUtils.class.getName(), wm);
        registerWaxDim(BBSDensityUtil.class.getName(), wm);
        registerWaxDim(BBSLogUtils.class.getName(), wm);
        registerWaxDim(BBSNetWorkUtils.class.getName(), wm);
        registerWaxDim(BBSReflectionUtils.class.getName(), wm);
        registerWaxDim(BBSRegexUtils.class.getName(), wm);
        registerWaxDim(BBSResourcesCompat.class.getName(), wm);
        registerWaxDim(BBSSharedPreferencesUtils.class.getName(), wm);
        registerWaxDim(BbsUiUtils.class.getName(), wm);
    }
}
