/*
 * Registers the fully qualified name of AnswerCommentPresenter with this WaxDim, tagged with a
 * WaxInfo built from "sdk-bbs2" and "9.2.0".
 */
package com.lanrovan.android.bbs.nano.tips.post.comment;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class SdkBbs2_ComLanrovanAndroidBbsNanoTipsPostComment_GeneratedWaxDim extends WaxDim {
    public SdkBbs2_ComLanrovanAndroidBbsNanoTipsPostComment_GeneratedWaxDim() {
        // The count of 1 matches the single registration that follows.
        super.init(1);
        WaxInfo waxInfo = new WaxInfo("sdk-bbs2", "9.2.0");
        registerWaxDim(AnswerCommentPresenter.class.getName(), waxInfo);
    }
}
