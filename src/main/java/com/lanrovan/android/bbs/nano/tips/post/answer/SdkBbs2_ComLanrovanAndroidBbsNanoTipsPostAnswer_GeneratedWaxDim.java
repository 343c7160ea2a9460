/*
 * Registers the fully qualified names of BBSAnswerPreview and NewAnswerPresenter with this WaxDim,
 * each paired with the same WaxInfo.
 */
package com.lanrovan.android.bbs.nano.tips.post.answer;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class SdkBbs2_ComLanrovanAndroidBbsNanoTipsPostAnswer_GeneratedWaxDim extends WaxDim {
    public SdkBbs2_ComLanrovanAndroidBbsNanoTipsPostAnswer_GeneratedWaxDim() {
        // The 2 passed to init equals the number of registerWaxDim calls below.
        super.init(2);
        WaxInfo waxInfo = new WaxInfo("sdk-bbs2", "9.2.0");
        registerWaxDim(BBSAnswerPreview.class.getName(), waxInfo);
        registerWaxDim(NewAnswerPresenter.class.getName(), waxInfo);
    }
}
