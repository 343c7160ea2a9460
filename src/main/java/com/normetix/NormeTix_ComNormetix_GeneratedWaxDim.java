/*
 * Registers this package's build config class with the WaxDim base under one WaxInfo; init
 * receives 1, matching that single registration.
 */
package com.normetix;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class NormeTix_ComNormetix_GeneratedWaxDim extends WaxDim {
    public NormeTix_ComNormetix_GeneratedWaxDim() {
        super.init(1);

        WaxInfo info = new WaxInfo("dj-agreement-sdk", "2.0.2");
        registerWaxDim(BuildConfig.class.getName(), info);
    }
}
