package com.lanrovan.android.bbs.lib.profession.pigeon.vo;

/** The BBSUserData call takes no params. */
public class BBSRNParamsUserData {
}
