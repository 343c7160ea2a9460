/*
 * Registers eight class names from the widget package with the WaxDim base, all tagged with the
 * same module name and version. The count passed to init equals the number of registerWaxDim calls
 * below.
 */
package com.lanrovan.android.bbs.sdk.widget;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class SdkBbs2_ComLanrovanAndroidBbsSdkWidget_GeneratedWaxDim extends WaxDim {

    public SdkBbs2_ComLanrovanAndroidBbsSdkWidget_GeneratedWaxDim() {
        super.init(8);
        // One WaxInfo instance is reused for every registration.
        WaxInfo waxInfo = new WaxInfo("sdk-bbs2", "9.2.0");
        super.registerWaxDim("com.lanrovan.android.bbs.sdk.widget.BBSBindingAdapters", waxInfo);
        super.registerWaxDim("com.lanrovan.android.bbs.sdk.widget.BBSProtocol", waxInfo);
        super.registerWaxDim("com.lanrovan.android.bbs.sdk.widget.CenterImageSpan", waxInfo);
        super.registerWaxDim("com.lanrovan.android.bbs.sdk.widget.PostAnimationView", waxInfo);
        super.registerWaxDim("com.lanrovan.android.bbs.sdk.widget.RecyclerButtonView", waxInfo);
        super.registerWaxDim("com.lanrovan.android.bbs.sdk.widget.SearchView", waxInfo);
        super.registerWaxDim("com.lanrovan.android.bbs.sdk.widget.SignAndSearchView", waxInfo);
        super.registerWaxDim("com.lanrovan.android.bbs.sdk.widget.SingleButtonView", waxInfo);
    }
}
