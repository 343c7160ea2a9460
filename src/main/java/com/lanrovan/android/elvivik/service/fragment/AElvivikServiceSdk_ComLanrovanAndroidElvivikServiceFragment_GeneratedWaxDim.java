/*
 * Registers ServiceFragment's class name with registerWaxDim, using a WaxInfo built from an SDK
 * name and version string, after calling init(1), whose argument matches the single registration.
 */
package com.lanrovan.android.elvivik.service.fragment;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class AElvivikServiceSdk_ComLanrovanAndroidElvivikServiceFragment_GeneratedWaxDim  extends WaxDim {

    public AElvivikServiceSdk_ComLanrovanAndroidElvivikServiceFragment_GeneratedWaxDim() {
        super.init(1);
        WaxInfo waxInfo = new WaxInfo("a-elvivik-service-sdk", "1.3.9");
        registerWaxDim(ServiceFragment.class.getName(), waxInfo);
    }
}
