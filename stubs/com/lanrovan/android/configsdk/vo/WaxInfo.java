/*
 * Stand-in for the maker's config SDK (com.lanrovan.android.configsdk): the module and version a
 * class belongs to.
 */
package com.lanrovan.android.configsdk.vo;

public class WaxInfo {
    public final String module;
    public final String version;

    public WaxInfo(String module, String version) {
        this.module = module;
        this.version = version;
    }
}
