/*
 * Registers with WaxDim the detail package's bottom bar type, presenter type and middleware class,
 * all under one shared "sdk-bbs2" WaxInfo tag.
 */
package com.lanrovan.android.bbs.sdk.webview.detail;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class SdkBbs2_ComLanrovanAndroidBbsSdkWebviewDetail_GeneratedWaxDim extends WaxDim {
    public SdkBbs2_ComLanrovanAndroidBbsSdkWebviewDetail_GeneratedWaxDim() {
        // The 3 passed to init equals the three registrations that follow.
        super.init(3);
        WaxInfo waxInfo = new WaxInfo("sdk-bbs2", "9.2.0");
        registerWaxDim(BBSDetailBottomBar.class.getName(), waxInfo);
        registerWaxDim(BBSDetailPresenter.class.getName(), waxInfo);
        registerWaxDim(BBSThreadDetailMiddleWare.class.getName(), waxInfo);
    }
}
