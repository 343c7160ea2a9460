/*
 * A plain bean holding one env string for React Native pages.
 */
package com.lanrovan.android.bbs.lib.profession.pigeon.vo;

public class BBSAppEnvParamsForRN {
    public String env;
}
