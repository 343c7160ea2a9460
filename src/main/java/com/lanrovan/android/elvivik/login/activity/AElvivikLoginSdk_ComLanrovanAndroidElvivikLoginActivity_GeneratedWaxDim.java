/*
 * Registers LoginActivity's class name with the WaxDim base under the package's shared WaxInfo
 * pair; init is given one, matching the single registration.
 */
package com.lanrovan.android.elvivik.login.activity;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class AElvivikLoginSdk_ComLanrovanAndroidElvivikLoginActivity_GeneratedWaxDim extends WaxDim {
  public AElvivikLoginSdk_ComLanrovanAndroidElvivikLoginActivity_GeneratedWaxDim()  {
    super.init(1);
    WaxInfo waxInfo = new WaxInfo("a-elvivik-login-sdk","1.2.4");
    registerWaxDim(LoginActivity.class.getName(),waxInfo);
  }
}
