/*
 * Registers the login manager and routing service class names with the WaxDim base, both under one
 * shared WaxInfo; init receives two, matching the registrations that follow.
 */
package com.lanrovan.android.elvivik.login;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class AElvivikLoginSdk_ComLanrovanAndroidElvivikLogin_GeneratedWaxDim extends WaxDim {
  public AElvivikLoginSdk_ComLanrovanAndroidElvivikLogin_GeneratedWaxDim()  {
    super.init(2);
    WaxInfo waxInfo = new WaxInfo("a-elvivik-login-sdk","1.2.4");
    registerWaxDim(FCLoginSdkManager.class.getName(),waxInfo);
    registerWaxDim(ElvivikLoginNeutronService.class.getName(),waxInfo);
  }
}
