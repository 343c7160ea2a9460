/*
 * A plain bean holding the url a web view is to open.
 */
package com.lanrovan.android.bbs.lib.profession.pigeon.vo;

public class BBSRNParamsLaunchWebView {
    public String url;
}
