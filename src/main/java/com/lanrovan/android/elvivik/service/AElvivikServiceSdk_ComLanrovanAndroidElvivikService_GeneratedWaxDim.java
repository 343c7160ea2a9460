/*
 * Registers the class names of ElviVikServiceManage and ElviVikServiceNeutronSerivce with WaxDim
 * under one WaxInfo built from the service SDK name. init receives 2, which matches the two
 * registrations.
 */
package com.lanrovan.android.elvivik.service;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class AElvivikServiceSdk_ComLanrovanAndroidElvivikService_GeneratedWaxDim extends WaxDim {
  public AElvivikServiceSdk_ComLanrovanAndroidElvivikService_GeneratedWaxDim() {
    super.init(2);
    WaxInfo info = new WaxInfo("a-elvivik-service-sdk", "1.3.9");
    registerWaxDim(ElviVikServiceManage.class.getName(), info);
    registerWaxDim(ElviVikServiceNeutronSerivce.class.getName(), info);
  }
}
