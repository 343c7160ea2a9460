/*
 * Registers five classes of the broadcasts package by fully qualified name with the WaxDim base;
 * all five share the one WaxInfo instance created before the calls.
 */
package com.lanrovan.android.bbs.lib.profession.broadcasts;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class SdkBbs2_ComLanrovanAndroidBbsLibProfessionBroadcasts_GeneratedWaxDim extends WaxDim {
    public SdkBbs2_ComLanrovanAndroidBbsLibProfessionBroadcasts_GeneratedWaxDim() {
        // The 5 given to init equals the count of registrations that follow.
        super.init(5);
        WaxInfo waxInfo = new WaxInfo("sdk-bbs2", "9.2.0");
        registerWaxDim(BBSAnswerNewCommentBroadcastReceiver.class.getName(), waxInfo);
        registerWaxDim(BBSBaseBroadcastReceiver.class.getName(), waxInfo);
        registerWaxDim(BBSQuestionNewAnswerBroadcastReceiver.class.getName(), waxInfo);
        registerWaxDim(BBSThreadNewReplyBroadcastReceiver.class.getName(), waxInfo);
        registerWaxDim(BBSTipsLikeBroadcastReceiver.class.getName(), waxInfo);
    }
}
