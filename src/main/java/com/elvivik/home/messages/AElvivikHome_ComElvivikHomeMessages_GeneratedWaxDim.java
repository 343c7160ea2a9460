package com.elvivik.home.messages;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

/**
 * Class names are registered via getName(), so renaming any listed class changes its key. All
 * thirteen share the one WaxInfo built below.
 */
@Keep
public class AElvivikHome_ComElvivikHomeMessages_GeneratedWaxDim extends WaxDim {
    public AElvivikHome_ComElvivikHomeMessages_GeneratedWaxDim() {
        // 13 is the count of registerWaxDim calls that follow.
        super.init(13);
        WaxInfo wf = new WaxInfo("a-elvivik-home", "1.0.29");
        registerWaxDim(IncomingAnswerRecommendViewHolder.class.getName(), wf); 
        registerWaxDim(IncomingAnswerViewHolder.class.getName(), wf); 
        registerWaxDim(IncomingLabelViewHolder.class.getName(), wf); 
        registerWaxDim(IncomingLoadingViewHolder.class.getName(), wf); 
        registerWaxDim(IncomingRelatedIssueViewHolder.class.getName(), wf); 
        registerWaxDim(IncomingServiceViewHolder.class.getName(), wf); 
        registerWaxDim(MessageHolders.class.getName(), wf); 
        registerWaxDim(MessageInput.class.getName(), wf); 
        registerWaxDim(MessageItemDecoration.class.getName(), wf); 
        registerWaxDim(MessagesList.class.getName(), wf); 
        registerWaxDim(MessagesListAdapter.class.getName(), wf); 
        registerWaxDim(MessagesListStyle.class.getName(), wf); 
        registerWaxDim(RecyclerScrollMoreListener.class.getName(), wf); 
    }
}
