/*
 * Registers the class names of CardPagerAdapter and ServiceItemAdapter with WaxDim under one
 * WaxInfo built from the service SDK name. init receives 2, which matches the two registrations.
 */
package com.lanrovan.android.elvivik.service.adapter;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class AElvivikServiceSdk_ComLanrovanAndroidElvivikServiceAdapter_GeneratedWaxDim extends WaxDim {
  public AElvivikServiceSdk_ComLanrovanAndroidElvivikServiceAdapter_GeneratedWaxDim() {
    super.init(2);
    WaxInfo info = new WaxInfo("a-elvivik-service-sdk", "1.3.9");
    registerWaxDim(CardPagerAdapter.class.getName(), info);
    registerWaxDim(ServiceItemAdapter.class.getName(), info);
  }
}
