/*
 * Registers this package's adapter classes under one WaxInfo with the configsdk WaxDim base, all
 * from the constructor.
 */
package com.elvivik.home.view.adapter;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

/**
 * Keep stops code shrinking from removing or renaming the class.
 */
@Keep
public class AElvivikHome_ComElvivikHomeViewAdapter_GeneratedWaxDim extends WaxDim {

    public AElvivikHome_ComElvivikHomeViewAdapter_GeneratedWaxDim() {
        // init(5) runs before the five registerWaxDim calls below.
        super.init(5);
        WaxInfo info = new WaxInfo("a-elvivik-home","1.0.29");
        registerWaxDim(ElvivikViewAdapter.class.getName(), info);
        registerWaxDim(FunctionPanelTitleRvAdapter.class.getName(), info);
        registerWaxDim(FunctionPanelVpAdapter.class.getName(), info);
        registerWaxDim(InputSuggestionsRvAdapter.class.getName(), info);
        registerWaxDim(QuestionsRvAdapter.class.getName(), info);
    }
}
