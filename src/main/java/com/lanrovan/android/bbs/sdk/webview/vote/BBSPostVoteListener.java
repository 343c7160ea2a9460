package com.lanrovan.android.bbs.sdk.webview.vote;

/**
 * The post being written, which keeps the vote edited on the vote page.
 */
public interface BBSPostVoteListener {
    /** vote is null when the page gave no title or no options. */
    void onVoteResult(BBSVoteVo vote);

    /** The vote the post has so far, or null. */
    BBSVoteVo getVote();
}
