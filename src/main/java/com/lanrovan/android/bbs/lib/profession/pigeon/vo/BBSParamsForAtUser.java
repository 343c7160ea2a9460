package com.lanrovan.android.bbs.lib.profession.pigeon.vo;

/** The user picked on the @ page. */
public class BBSParamsForAtUser {
    public long uid;
    public String nickName;
}
