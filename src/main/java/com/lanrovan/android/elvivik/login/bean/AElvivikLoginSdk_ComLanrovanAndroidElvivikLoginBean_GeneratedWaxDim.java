/*
 * Registers the classes Agreement, AgreementBean and LoginEvent with the WaxDim base, all under
 * one shared WaxInfo that names the login SDK and its version. The count of 3 passed to init
 * equals the three registrations that follow.
 */
package com.lanrovan.android.elvivik.login.bean;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class AElvivikLoginSdk_ComLanrovanAndroidElvivikLoginBean_GeneratedWaxDim extends WaxDim {

    public AElvivikLoginSdk_ComLanrovanAndroidElvivikLoginBean_GeneratedWaxDim() {
        super.init(3);

        WaxInfo waxInfo = new WaxInfo("a-elvivik-login-sdk", "1.2.4");

        registerWaxDim(Agreement.class.getName(), waxInfo);
        registerWaxDim(AgreementBean.class.getName(), waxInfo);
        registerWaxDim(LoginEvent.class.getName(), waxInfo);
    }
}
