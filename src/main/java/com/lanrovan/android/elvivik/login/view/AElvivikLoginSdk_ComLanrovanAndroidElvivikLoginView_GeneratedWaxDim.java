/*
 * Registers ElvivikCountDownTimer with the WaxDim base, tagging it with the same SDK name and
 * version that the login SDK's bean and utils registrars use.
 */
package com.lanrovan.android.elvivik.login.view;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class AElvivikLoginSdk_ComLanrovanAndroidElvivikLoginView_GeneratedWaxDim extends WaxDim {

    public AElvivikLoginSdk_ComLanrovanAndroidElvivikLoginView_GeneratedWaxDim() {
        // The init count of 1 matches the single registerWaxDim call for ElvivikCountDownTimer
        // below.
        super.init(1);

        WaxInfo waxInfo = new WaxInfo("a-elvivik-login-sdk", "1.2.4");

        registerWaxDim(ElvivikCountDownTimer.class.getName(), waxInfo);
    }
}
