package com.lanrovan.android.bbs.lib.profession.pigeon.vo;

/** The new portrait's image file. */
public class BBSRNResultForAvatar {
    public String portrait;
}
