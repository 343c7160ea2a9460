package com.lanrovan.android.bbs.sdk.webview.vote;

import java.util.List;

/**
 * A vote in a post: its title and options.
 */
public class BBSVoteVo {
    public String title;
    public List<String> options;
}
