package com.lanrovan.android;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class AElvivikHome_ComLanrovanAndroid_GeneratedWaxDim extends WaxDim {

    /**
     * Registers ElvivikHomeNeutronService with the module name and version held in the WaxInfo.
     */
    public AElvivikHome_ComLanrovanAndroid_GeneratedWaxDim() {
        super.init(1);
        WaxInfo info = new WaxInfo("a-elvivik-home", "1.0.29");
        registerWaxDim(ElvivikHomeNeutronService.class.getName(), info);
    }

}
