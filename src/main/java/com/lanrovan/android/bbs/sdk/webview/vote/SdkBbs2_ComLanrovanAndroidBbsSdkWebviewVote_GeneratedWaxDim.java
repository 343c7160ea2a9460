/*
 * Registers the class names of the vote listener, middleware and value object with the WaxDim base
 * under one module tag; init receives 3, equal to the three registerWaxDim calls that follow.
 */
package com.lanrovan.android.bbs.sdk.webview.vote;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class SdkBbs2_ComLanrovanAndroidBbsSdkWebviewVote_GeneratedWaxDim extends WaxDim {

    public SdkBbs2_ComLanrovanAndroidBbsSdkWebviewVote_GeneratedWaxDim() {
        super.init(3);
        WaxInfo waxInfo = new WaxInfo("sdk-bbs2", "9.2.0");
        super.registerWaxDim("com.lanrovan.android.bbs.sdk.webview.vote.BBSPostVoteListener", waxInfo);
        super.registerWaxDim("com.lanrovan.android.bbs.sdk.webview.vote.BBSPostVoteMiddleWare", waxInfo);
        super.registerWaxDim("com.lanrovan.android.bbs.sdk.webview.vote.BBSVoteVo", waxInfo);
    }
}
