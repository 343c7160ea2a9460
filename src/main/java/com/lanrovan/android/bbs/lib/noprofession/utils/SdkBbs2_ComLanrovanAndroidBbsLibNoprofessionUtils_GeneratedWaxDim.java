/*
 * Registers the two view and animator utility classes under the sdk-bbs2 WaxInfo. The init
 * argument equals the two registrations below.
 */
package com.lanrovan.android.bbs.lib.noprofession.utils;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class SdkBbs2_ComLanrovanAndroidBbsLibNoprofessionUtils_GeneratedWaxDim extends WaxDim {

    public SdkBbs2_ComLanrovanAndroidBbsLibNoprofessionUtils_GeneratedWaxDim() {
        super.init(2);
        WaxInfo waxInfo = new WaxInfo("sdk-bbs2", "9.2.0");
        registerWaxDim(BBSViewUtils.class.getName(), waxInfo);
        registerWaxDim(ObjectAnimatorUtils.class.getName(), waxInfo);
    }
}
