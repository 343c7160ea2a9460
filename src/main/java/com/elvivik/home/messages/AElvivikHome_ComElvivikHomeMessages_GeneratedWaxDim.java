/*
 * Builds a WaxDim that registers the fully qualified names of thirteen classes from this package,
 * each paired with the same WaxInfo made from a module id and a version string. All of the work
 * happens in the constructor, and the class has no other state or methods. The @Keep annotation
 * stops code shrinking from removing or renaming the class.
 */
package com.elvivik.home.messages;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class AElvivikHome_ComElvivikHomeMessages_GeneratedWaxDim extends WaxDim {
    public AElvivikHome_ComElvivikHomeMessages_GeneratedWaxDim() {
        // The 13 passed to init is the same as the number of registerWaxDim calls that follow.
        super.init(13);
        // This one WaxInfo instance is shared by every registration below.
        WaxInfo waxInfo = new WaxInfo("a-elvivik-home", "1.0.29");
        registerWaxDim(IncomingAnswerRecommendViewHolder.class.getName(), waxInfo); 
        registerWaxDim(IncomingAnswerViewHolder.class.getName(), waxInfo); 
        registerWaxDim(IncomingLabelViewHolder.class.getName(), waxInfo); 
        registerWaxDim(IncomingLoadingViewHolder.class.getName(), waxInfo); 
        registerWaxDim(IncomingRelatedIssueViewHolder.class.getName(), waxInfo); 
        registerWaxDim(IncomingServiceViewHolder.class.getName(), waxInfo); 
        registerWaxDim(MessageHolders.class.getName(), waxInfo); 
        registerWaxDim(MessageInput.class.getName(), waxInfo); 
        registerWaxDim(MessageItemDecoration.class.getName(), waxInfo); 
        registerWaxDim(MessagesList.class.getName(), waxInfo); 
        registerWaxDim(MessagesListAdapter.class.getName(), waxInfo); 
        registerWaxDim(MessagesListStyle.class.getName(), waxInfo); 
        registerWaxDim(RecyclerScrollMoreListener.class.getName(), waxInfo); 
    }
}
