/*
 * Registers seven view classes of this package with WaxDim under one shared WaxInfo when
 * constructed. @Keep stops code shrinking from removing the class.
 */
package com.elvivik.home.view;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class AElvivikHome_ComElvivikHomeView_GeneratedWaxDim extends WaxDim {

	public AElvivikHome_ComElvivikHomeView_GeneratedWaxDim(){
        // The 7 passed to init equals the number of registerWaxDim calls below.
        super.init(7);
		WaxInfo waxInfo = new WaxInfo("a-elvivik-home","1.0.29");
		registerWaxDim(ElvivikFlexBoxLayout.class.getName(), waxInfo);
		registerWaxDim(FunctionPanelLayout.class.getName(), waxInfo);
		registerWaxDim(FunctionPanelViewPager.class.getName(), waxInfo);
		registerWaxDim(ImageLayout.class.getName(), waxInfo);
		registerWaxDim(RvDecoration.class.getName(), waxInfo);
		registerWaxDim(SuggestionRecycleView.class.getName(), waxInfo);
		registerWaxDim(TelDialog.class.getName(), waxInfo);
		}

}
