/*
 * Registers the fully qualified names of four classes from this package,
 * BBSChooseQuestionTypeActivity among them, with this WaxDim.
 */
package com.lanrovan.android.bbs.nano.tips.post.question;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class SdkBbs2_ComLanrovanAndroidBbsNanoTipsPostQuestion_GeneratedWaxDim extends WaxDim {
    public SdkBbs2_ComLanrovanAndroidBbsNanoTipsPostQuestion_GeneratedWaxDim() {
        // The 4 passed to init equals the number of registerWaxDim calls below.
        super.init(4);
        // One WaxInfo instance is shared by all four registrations.
        WaxInfo waxInfo = new WaxInfo("sdk-bbs2", "9.2.0");
        registerWaxDim(BBSChooseQuestionTypeActivity.class.getName(), waxInfo);
        registerWaxDim(BBSNewQuestionAnonymous.class.getName(), waxInfo);
        registerWaxDim(BBSNewQuestionType.class.getName(), waxInfo);
        registerWaxDim(NewQuestionPresenter.class.getName(), waxInfo);
    }
}
