package com.lanrovan.android.bbs.sdk.webview.detail;

import com.android.wacai.webview.WacWebViewContext;

/**
 * What a detail page's bottom bar asks of its page.
 */
public interface BBSDetailPresenter {
    void onLikeClick(WacWebViewContext ctx);

    void onReplyClick(WacWebViewContext ctx);

    /** Shows the user's like of the detail, once the bar is shown. */
    void loadLikeStatus(WacWebViewContext ctx);

    boolean isReplyForbidden(WacWebViewContext ctx);
}
