/*
 * Registers three class names from this package (BasePresenter, BaseView, HomeContract) with the
 * WaxDim base, under one WaxInfo holding a module name and version string, after sizing it with
 * init(3).
 */
package com.elvivik.home.fragment.mvp;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class AElvivikHome_ComElvivikHomeFragmentMvp_GeneratedWaxDim extends WaxDim {

    public AElvivikHome_ComElvivikHomeFragmentMvp_GeneratedWaxDim() {
        super.init(3);
        WaxInfo waxInfo = new WaxInfo("a-elvivik-home", "1.0.29");

        registerWaxDim(BasePresenter.class.getName(), waxInfo);
        registerWaxDim(BaseView.class.getName(), waxInfo);
        registerWaxDim(HomeContract.class.getName(), waxInfo);
    }
}
