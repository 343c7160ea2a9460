/*
 * Registers nine classes of the base package, including BBSBaseHostLifecycleCallback, by fully
 * qualified name with the WaxDim base, all sharing one WaxInfo built once in the constructor.
 */
package com.lanrovan.android.bbs.lib.profession.base;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class SdkBbs2_ComLanrovanAndroidBbsLibProfessionBase_GeneratedWaxDim extends WaxDim {
    public SdkBbs2_ComLanrovanAndroidBbsLibProfessionBase_GeneratedWaxDim() {
        // Passes 9, the same as the number of registerWaxDim calls below, as every generated class
        // in this document does.
        super.init(9);
        WaxInfo waxInfo = new WaxInfo("sdk-bbs2", "9.2.0");
        registerWaxDim(BBSBaseActivity.class.getName(), waxInfo);
        registerWaxDim(BBSBaseFragment.class.getName(), waxInfo);
        registerWaxDim(BBSBaseFragmentActivity.class.getName(), waxInfo);
        registerWaxDim(BBSBaseHostLifecycleCallback.class.getName(), waxInfo);
        registerWaxDim(BBSBasePresenter.class.getName(), waxInfo);
        registerWaxDim(BBSBaseRepository.class.getName(), waxInfo);
        registerWaxDim(BBSBaseTitle.class.getName(), waxInfo);
        registerWaxDim(BBSBaseView.class.getName(), waxInfo);
        registerWaxDim(BBSNeutronFragmentActivity.class.getName(), waxInfo);
    }
}
