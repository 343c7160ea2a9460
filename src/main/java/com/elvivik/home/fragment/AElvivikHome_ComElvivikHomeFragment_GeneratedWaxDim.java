/*
 * Registers the class names of BaseHomeFragment and ElvivikHomeFragment with the WaxDim base under
 * one shared WaxInfo of module name and version; init receives 2, the number of names registered.
 */
package com.elvivik.home.fragment;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class AElvivikHome_ComElvivikHomeFragment_GeneratedWaxDim extends WaxDim {
    public AElvivikHome_ComElvivikHomeFragment_GeneratedWaxDim() {
        super.init(2);
        WaxInfo waxInfo = new WaxInfo("a-elvivik-home","1.0.29");
        registerWaxDim(BaseHomeFragment.class.getName(),waxInfo);
        registerWaxDim(ElvivikHomeFragment.class.getName(),waxInfo);
    }
}
