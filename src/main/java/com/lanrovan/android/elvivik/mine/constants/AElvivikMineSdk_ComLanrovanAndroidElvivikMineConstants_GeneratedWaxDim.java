/*
 * Registers the Constants class name with WaxDim under a WaxInfo built from the mine SDK name.
 * init receives 1, which matches the single registration.
 */
package com.lanrovan.android.elvivik.mine.constants;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class AElvivikMineSdk_ComLanrovanAndroidElvivikMineConstants_GeneratedWaxDim extends WaxDim {
  public AElvivikMineSdk_ComLanrovanAndroidElvivikMineConstants_GeneratedWaxDim() {
    super.init(1);
    WaxInfo info = new WaxInfo("a-elvivik-mine-sdk", "1.1.7");
    registerWaxDim(Constants.class.getName(), info);
  }
}
