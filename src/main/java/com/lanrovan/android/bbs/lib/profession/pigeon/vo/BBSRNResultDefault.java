/*
 * A result bean whose isSuccess stays true unless code sets it false.
 */
package com.lanrovan.android.bbs.lib.profession.pigeon.vo;

public class BBSRNResultDefault {
    public boolean isSuccess = true;
}
