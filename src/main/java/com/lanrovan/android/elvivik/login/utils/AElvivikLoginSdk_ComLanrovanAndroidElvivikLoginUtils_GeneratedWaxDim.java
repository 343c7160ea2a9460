/*
 * Registers NetworkUtil with the WaxDim base under the login SDK's WaxInfo. init is called with 1,
 * matching the single registration, before registerWaxDim runs.
 */
package com.lanrovan.android.elvivik.login.utils;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class AElvivikLoginSdk_ComLanrovanAndroidElvivikLoginUtils_GeneratedWaxDim extends WaxDim {

    public AElvivikLoginSdk_ComLanrovanAndroidElvivikLoginUtils_GeneratedWaxDim() {
        super.init(1);

        WaxInfo waxInfo = new WaxInfo("a-elvivik-login-sdk", "1.2.4");

        registerWaxDim(NetworkUtil.class.getName(), waxInfo);
    }
}
