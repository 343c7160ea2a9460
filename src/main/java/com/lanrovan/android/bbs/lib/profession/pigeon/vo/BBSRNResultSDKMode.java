package com.lanrovan.android.bbs.lib.profession.pigeon.vo;

/** The forum runs inside this app as an SDK, not as an app of its own. */
public class BBSRNResultSDKMode {
    public boolean isSDKMode = true;
}
