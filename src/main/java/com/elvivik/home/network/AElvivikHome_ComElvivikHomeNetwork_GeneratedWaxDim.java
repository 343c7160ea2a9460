/*
 * Registers each class of this network package with the WaxDim base, all under one shared WaxInfo
 * built from a module name and a version string.
 */
package com.elvivik.home.network;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class AElvivikHome_ComElvivikHomeNetwork_GeneratedWaxDim extends WaxDim {
    public AElvivikHome_ComElvivikHomeNetwork_GeneratedWaxDim() {
        // The 6 passed to init equals the number of registerWaxDim calls below.
        super.init(6);
        WaxInfo waxInfo = new WaxInfo("a-elvivik-home", "1.0.29");
        registerWaxDim(HistoryCallback.class.getName(), waxInfo);
        registerWaxDim(Remote.class.getName(), waxInfo);
        registerWaxDim(RespondCallback.class.getName(), waxInfo);
        registerWaxDim(RobotCallback.class.getName(), waxInfo);
        registerWaxDim(SessionManager.class.getName(), waxInfo);
        registerWaxDim(StepManager.class.getName(), waxInfo);
    }
}
