package com.lanrovan.android.bbs.lib.profession.pigeon.vo;

/** 1 male, 2 female, 0 unknown. */
public class BBSRNResultForSex {
    public int sex;
}
