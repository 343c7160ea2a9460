package com.lanrovan.android.bbs.lib.profession.pigeon.vo;

/** The forum path a React Native page is about to request. */
public class BBSParamsForRNHost {
    public String path;
}
