/*
 * Registers the fully qualified class names of twenty-one model types with the WaxDim base class.
 * All of the work happens in the constructor: init is called first, then one WaxInfo instance is
 * created and passed to every registerWaxDim call, so every entry carries the same module name and
 * version. Names come from Class.getName, so renaming or moving a model class changes the
 * registered string without any edit here.
 */
package com.elvivik.home.model;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

/**
 * Registers the providers of this package with the WaxDim config SDK.
 */
@Keep
public class AElvivikHome_ComElvivikHomeModel_GeneratedWaxDim extends WaxDim
{

    public AElvivikHome_ComElvivikHomeModel_GeneratedWaxDim()
    {
        // The argument 21 equals the number of registerWaxDim calls below, from Answer through
        // UserEvent.
        super.init(21);
        // One WaxInfo object is shared by every registration rather than built per class.
        WaxInfo waxInfo = new WaxInfo("a-elvivik-home", "1.0.29");
        registerWaxDim(com.elvivik.home.model.Answer.class.getName(), waxInfo);
        registerWaxDim(com.elvivik.home.model.AnswerResponse.class.getName(), waxInfo);
        registerWaxDim(com.elvivik.home.model.AnswerType.class.getName(), waxInfo);
        registerWaxDim(com.elvivik.home.model.Extra.class.getName(), waxInfo);
        registerWaxDim(com.elvivik.home.model.HistoryMessage.class.getName(), waxInfo);
        registerWaxDim(com.elvivik.home.model.HistoryMessage2.class.getName(), waxInfo);
        registerWaxDim(com.elvivik.home.model.Image.class.getName(), waxInfo);
        registerWaxDim(com.elvivik.home.model.InputRecommend.class.getName(), waxInfo);
        registerWaxDim(com.elvivik.home.model.Message.class.getName(), waxInfo);
        registerWaxDim(com.elvivik.home.model.MessageState.class.getName(), waxInfo);
        registerWaxDim(com.elvivik.home.model.MessageType.class.getName(), waxInfo);
        registerWaxDim(com.elvivik.home.model.Recommend.class.getName(), waxInfo);
        registerWaxDim(com.elvivik.home.model.RecommendDetail.class.getName(), waxInfo);
        registerWaxDim(com.elvivik.home.model.Service.class.getName(), waxInfo);
        registerWaxDim(com.elvivik.home.model.ServiceEvent.class.getName(), waxInfo);
        registerWaxDim(com.elvivik.home.model.ServiceToolItem.class.getName(), waxInfo);
        registerWaxDim(com.elvivik.home.model.ServiceToolItemContent.class.getName(), waxInfo);
        registerWaxDim(com.elvivik.home.model.Speech.class.getName(), waxInfo);
        registerWaxDim(com.elvivik.home.model.Step.class.getName(), waxInfo);
        registerWaxDim(com.elvivik.home.model.User.class.getName(), waxInfo);
        registerWaxDim(com.elvivik.home.model.UserEvent.class.getName(), waxInfo);
    }
}
