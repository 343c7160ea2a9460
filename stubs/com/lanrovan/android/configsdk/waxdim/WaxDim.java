/*
 * Stand-in for the maker's config SDK (com.lanrovan.android.configsdk): the base of the generated
 * *_GeneratedWaxDim classes, each of which registers the classes of one package with its module.
 */
package com.lanrovan.android.configsdk.waxdim;

import com.lanrovan.android.configsdk.vo.WaxInfo;

import java.util.HashMap;
import java.util.Map;

public class WaxDim {
    private Map<String, WaxInfo> waxDims;

    /** Called first by each subclass with the number of classes it registers. */
    protected void init(int count) {
        waxDims = new HashMap<>(count);
    }

    protected void registerWaxDim(String className, WaxInfo waxInfo) {
        waxDims.put(className, waxInfo);
    }

    /** The module and version a registered class belongs to, or null. */
    public WaxInfo getWaxInfo(String className) {
        return waxDims.get(className);
    }
}
