/*
 * Registers the class names of the two page-change listeners in this package with the WaxDim base.
 * Both share one WaxInfo that carries an SDK name and a version string.
 */
package com.lanrovan.android.elvivik.service.listener;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class AElvivikServiceSdk_ComLanrovanAndroidElvivikServiceListener_GeneratedWaxDim extends WaxDim {
    public AElvivikServiceSdk_ComLanrovanAndroidElvivikServiceListener_GeneratedWaxDim() {
        // The argument passed to init equals the number of registerWaxDim calls that follow.
        super.init(2);
        WaxInfo waxInfo = new WaxInfo("a-elvivik-service-sdk", "1.3.9");
        registerWaxDim("com.lanrovan.android.elvivik.service.listener.BasePageChangeListener", waxInfo);
        registerWaxDim("com.lanrovan.android.elvivik.service.listener.CardPageChangeListener", waxInfo);
    }
}
