/*
 * Registers the bottom bar implementation's class name with the WaxDim base under a module tag and
 * version; init receives 1, equal to the single registerWaxDim call.
 */
package com.lanrovan.android.bbs.sdk.webview.detail.widget;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class SdkBbs2_ComLanrovanAndroidBbsSdkWebviewDetailWidget_GeneratedWaxDim extends WaxDim {

    public SdkBbs2_ComLanrovanAndroidBbsSdkWebviewDetailWidget_GeneratedWaxDim() {
        super.init(1);
        WaxInfo waxInfo = new WaxInfo("sdk-bbs2", "9.2.0");
        super.registerWaxDim("com.lanrovan.android.bbs.sdk.webview.detail.widget.BBSDetailDetailBottomBarImpl", waxInfo);
    }
}
