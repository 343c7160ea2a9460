/*
 * Registers DimenUtils from the utils package with the WaxDim base, under a WaxInfo naming the SDK
 * and its version string. The init argument of 1 matches the single registration.
 */
package com.lanrovan.android.elvivik.service.utils;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class AElvivikServiceSdk_ComLanrovanAndroidElvivikServiceUtils_GeneratedWaxDim extends WaxDim {
    public AElvivikServiceSdk_ComLanrovanAndroidElvivikServiceUtils_GeneratedWaxDim() {
        super.init(1);
        WaxInfo waxInfo = new WaxInfo("a-elvivik-service-sdk", "1.3.9");
        registerWaxDim("com.lanrovan.android.elvivik.service.utils.DimenUtils", waxInfo);
    }
}
