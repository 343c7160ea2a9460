/*
 * A plain bean holding the url of a native page to open.
 */
package com.lanrovan.android.bbs.lib.profession.pigeon.vo;

public class BBSParamsForLaunchNativePage {
    public String url;
}
