/*
 * Registers the class names of the eleven web view middlewares in this package with WaxDim, all
 * under one shared WaxInfo tag for the "sdk-bbs2" module.
 */
package com.lanrovan.android.bbs.sdk.webview;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class SdkBbs2_ComLanrovanAndroidBbsSdkWebview_GeneratedWaxDim extends WaxDim {
    public SdkBbs2_ComLanrovanAndroidBbsSdkWebview_GeneratedWaxDim() {
        // The 11 passed to init equals the number of registerWaxDim calls below; keep the two in
        // step when adding or removing a class.
        super.init(11);
        // A single WaxInfo instance is shared by every registration.
        WaxInfo waxInfo = new WaxInfo("sdk-bbs2", "9.2.0");
        registerWaxDim(BBSActionBarMiddleWare.class.getName(), waxInfo);
        registerWaxDim(BBSCloseOverScrollMiddleWare.class.getName(), waxInfo);
        registerWaxDim(BBSCustomErrorViewMiddleWare.class.getName(), waxInfo);
        registerWaxDim(BBSHideBackIconMiddleWare.class.getName(), waxInfo);
        registerWaxDim(BBSInterceptFixMixedMiddleWare.class.getName(), waxInfo);
        registerWaxDim(BBSInterceptMiddleWare.class.getName(), waxInfo);
        registerWaxDim(BBSJS2PostMiddleWare.class.getName(), waxInfo);
        registerWaxDim(BBSOpenHardWareMiddleWare.class.getName(), waxInfo);
        registerWaxDim(BBSSurveyActive.class.getName(), waxInfo);
        registerWaxDim(BBSWebViewErrorPage.class.getName(), waxInfo);
        registerWaxDim(BBSWebviewMCDowngradeMiddleWare.class.getName(), waxInfo);
    }
}
