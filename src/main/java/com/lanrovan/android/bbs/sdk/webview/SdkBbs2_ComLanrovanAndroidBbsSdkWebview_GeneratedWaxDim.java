package com.lanrovan.android.bbs.sdk.webview;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class SdkBbs2_ComLanrovanAndroidBbsSdkWebview_GeneratedWaxDim extends WaxDim {
    public SdkBbs2_ComLanrovanAndroidBbsSdkWebview_GeneratedWaxDim() {
        // The argument equals the number of registrations below (11).
        super.init(11);
        // Every middleware registered here shares this one module name and version.
        WaxInfo data = new WaxInfo("sdk-bbs2", "9.2.0");
        registerWaxDim(BBSActionBarMiddleWare.class.getName(), data);
        registerWaxDim(BBSCloseOverScrollMiddleWare.class.getName(), data);
        registerWaxDim(BBSCustomErrorViewMiddleWare.class.getName(), data);
        registerWaxDim(BBSHideBackIconMiddleWare.class.getName(), data);
        registerWaxDim(BBSInterceptFixMixedMiddleWare.class.getName(), data);
        registerWaxDim(BBSInterceptMiddleWare.class.getName(), data);
        registerWaxDim(BBSJS2PostMiddleWare.class.getName(), data);
        registerWaxDim(BBSOpenHardWareMiddleWare.class.getName(), data);
        registerWaxDim(BBSSurveyActive.class.getName(), data);
        registerWaxDim(BBSWebViewErrorPage.class.getName(), data);
        registerWaxDim(BBSWebviewMCDowngradeMiddleWare.class.getName(), data);
    }
}
