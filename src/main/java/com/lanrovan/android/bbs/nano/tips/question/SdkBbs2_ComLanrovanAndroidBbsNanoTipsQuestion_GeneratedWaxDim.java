/*
 * Registers eleven fully qualified class names from this package with this WaxDim. They run from
 * BBSQuestionDetailPresenterImpl through six ViewHolder classes, and each is paired with the same
 * WaxInfo built from "sdk-bbs2" and "9.2.0".
 */
package com.lanrovan.android.bbs.nano.tips.question;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class SdkBbs2_ComLanrovanAndroidBbsNanoTipsQuestion_GeneratedWaxDim extends WaxDim {
    public SdkBbs2_ComLanrovanAndroidBbsNanoTipsQuestion_GeneratedWaxDim() {
        // The 11 passed to init equals the number of registerWaxDim calls that follow, so adding
        // or removing a registration should change this count too.
        super.init(11);
        // A single WaxInfo object is created once and reused for every registration below.
        WaxInfo waxInfo = new WaxInfo("sdk-bbs2", "9.2.0");
        registerWaxDim(BBSQuestionDetailPresenterImpl.class.getName(), waxInfo);
        registerWaxDim(BBSQuestionDetailRepositoryImpl.class.getName(), waxInfo);
        registerWaxDim(BBSQuestionDetailViewImpl.class.getName(), waxInfo);
        registerWaxDim(QuestionDetailActivity.class.getName(), waxInfo);
        registerWaxDim(QuestionDetailContract.class.getName(), waxInfo);
        registerWaxDim(ViewHolderAnswerAndFollowCount.class.getName(), waxInfo);
        registerWaxDim(ViewHolderAnswerContent.class.getName(), waxInfo);
        registerWaxDim(ViewHolderHeader.class.getName(), waxInfo);
        registerWaxDim(ViewHolderLoadMore.class.getName(), waxInfo);
        registerWaxDim(ViewHolderNoAnswer.class.getName(), waxInfo);
        registerWaxDim(ViewHolderQuestionContent.class.getName(), waxInfo);
    }
}
