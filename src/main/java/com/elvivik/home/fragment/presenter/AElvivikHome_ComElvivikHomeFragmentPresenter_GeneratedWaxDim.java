/*
 * Registers HomePresenter's class name with the WaxDim base, under a WaxInfo holding a module name
 * and version string, after sizing it with init(1).
 */
package com.elvivik.home.fragment.presenter;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class AElvivikHome_ComElvivikHomeFragmentPresenter_GeneratedWaxDim extends WaxDim {

    public AElvivikHome_ComElvivikHomeFragmentPresenter_GeneratedWaxDim() {
        super.init(1);
        WaxInfo waxInfo = new WaxInfo("a-elvivik-home", "1.0.29");

        registerWaxDim(HomePresenter.class.getName(), waxInfo);
    }
}
