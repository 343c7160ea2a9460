/*
 * Registers two classes, the build config and the SDK launcher, with the WaxDim base under one
 * shared WaxInfo; the count passed to init matches those two registrations.
 */
package com.elvivik.home;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class AElvivikHome_ComElvivikHome_GeneratedWaxDim extends WaxDim {
    public AElvivikHome_ComElvivikHome_GeneratedWaxDim() {
        super.init(2);

        WaxInfo waxInfo = new WaxInfo("a-elvivik-home", "1.0.29");
        registerWaxDim(BuildConfig.class.getName(), waxInfo);
        registerWaxDim(ElvivikHomeSDKLauncher.class.getName(), waxInfo);
    }
}
