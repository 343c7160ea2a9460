/*
 * Registers ElviVikSDKNeutronSerivce with the WaxDim base under a WaxInfo naming the mine SDK and
 * its version, the same pair the mine activity registrar uses.
 */
package com.lanrovan.android.elvivik.mine;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class AElvivikMineSdk_ComLanrovanAndroidElvivikMine_GeneratedWaxDim extends WaxDim {

    public AElvivikMineSdk_ComLanrovanAndroidElvivikMine_GeneratedWaxDim() {
        super.init(1);

        WaxInfo waxInfo = new WaxInfo("a-elvivik-mine-sdk", "1.1.7");

        registerWaxDim(ElviVikSDKNeutronSerivce.class.getName(), waxInfo);
    }
}
