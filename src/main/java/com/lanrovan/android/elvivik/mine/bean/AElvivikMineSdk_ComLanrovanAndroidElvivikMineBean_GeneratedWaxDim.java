/*
 * Registers the class names of LoginEvent and VersionItem with WaxDim, both under one WaxInfo
 * built from the mine SDK name. init receives 2, which matches the two registrations that follow.
 */
package com.lanrovan.android.elvivik.mine.bean;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class AElvivikMineSdk_ComLanrovanAndroidElvivikMineBean_GeneratedWaxDim extends WaxDim {
  public AElvivikMineSdk_ComLanrovanAndroidElvivikMineBean_GeneratedWaxDim() {
    super.init(2);
    WaxInfo info = new WaxInfo("a-elvivik-mine-sdk", "1.1.7");
    registerWaxDim(LoginEvent.class.getName(), info);
    registerWaxDim(VersionItem.class.getName(), info);
  }
}
