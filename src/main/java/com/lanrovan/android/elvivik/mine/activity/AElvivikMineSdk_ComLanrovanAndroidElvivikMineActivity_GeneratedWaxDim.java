/*
 * Registers AboutUsActivity and MineActivity with the WaxDim base under the mine SDK's WaxInfo.
 * The count of 2 given to init equals the two registrations that follow.
 */
package com.lanrovan.android.elvivik.mine.activity;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class AElvivikMineSdk_ComLanrovanAndroidElvivikMineActivity_GeneratedWaxDim extends WaxDim {

    public AElvivikMineSdk_ComLanrovanAndroidElvivikMineActivity_GeneratedWaxDim() {
        super.init(2);

        WaxInfo waxInfo = new WaxInfo("a-elvivik-mine-sdk", "1.1.7");

        registerWaxDim(AboutUsActivity.class.getName(), waxInfo);
        registerWaxDim(MineActivity.class.getName(), waxInfo);
    }
}
