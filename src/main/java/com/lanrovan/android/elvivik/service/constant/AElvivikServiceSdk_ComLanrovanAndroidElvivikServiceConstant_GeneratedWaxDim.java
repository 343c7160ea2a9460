/*
 * Registers StorageConstants' class name with registerWaxDim, using a WaxInfo built from an SDK
 * name and version string, after calling init(1), whose argument matches the single registration.
 */
package com.lanrovan.android.elvivik.service.constant;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class AElvivikServiceSdk_ComLanrovanAndroidElvivikServiceConstant_GeneratedWaxDim  extends WaxDim {

    public AElvivikServiceSdk_ComLanrovanAndroidElvivikServiceConstant_GeneratedWaxDim() {
        super.init(1);
        WaxInfo waxInfo = new WaxInfo("a-elvivik-service-sdk", "1.3.9");
        registerWaxDim(StorageConstants.class.getName(), waxInfo);
    }
}
