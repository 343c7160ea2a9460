/*
 * Registers the class names of AppUtil and VersionUtil with WaxDim under one WaxInfo built from
 * the mine SDK name. init receives 2, which matches the two registrations.
 */
package com.lanrovan.android.elvivik.mine.utils;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class AElvivikMineSdk_ComLanrovanAndroidElvivikMineUtils_GeneratedWaxDim extends WaxDim {
  public AElvivikMineSdk_ComLanrovanAndroidElvivikMineUtils_GeneratedWaxDim() {
    super.init(2);
    WaxInfo info = new WaxInfo("a-elvivik-mine-sdk", "1.1.7");
    registerWaxDim(AppUtil.class.getName(), info);
    registerWaxDim(VersionUtil.class.getName(), info);
  }
}
