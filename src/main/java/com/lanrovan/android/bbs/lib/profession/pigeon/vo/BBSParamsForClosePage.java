package com.lanrovan.android.bbs.lib.profession.pigeon.vo;

/** The BBSClosePage call takes no params. */
public class BBSParamsForClosePage {
}
