/*
 * Registers the fully qualified name of BBSConfig with this WaxDim.
 */
package com.lanrovan.android.bbs.sdk.config;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class SdkBbs2_ComLanrovanAndroidBbsSdkConfig_GeneratedWaxDim extends WaxDim {
    public SdkBbs2_ComLanrovanAndroidBbsSdkConfig_GeneratedWaxDim() {
        super.init(1);
        // Unlike the other registrations, the WaxInfo is built inline because there is only one
        // class to tag.
        registerWaxDim(BBSConfig.class.getName(), new WaxInfo("sdk-bbs2", "9.2.0"));
    }
}
