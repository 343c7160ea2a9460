package com.lanrovan.android.bbs.sdk.webview.detail;

import com.android.wacai.webview.WacWebViewContext;

/**
 * The like and reply bar under a detail page.
 */
public interface BBSDetailBottomBar {
    /** Shows the bar for a thread or weibo detail, hides it elsewhere. */
    void updateBottomBar(WacWebViewContext ctx);

    void setLikeState(WacWebViewContext ctx, boolean isLiked);

    void setReplyCount(WacWebViewContext ctx, int count);

    void playLikeAnimation(WacWebViewContext ctx);
}
