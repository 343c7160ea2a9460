/*
 * Stand-in for the maker's link library (com.lanrovan.lib.link), which is not served:
 * opens a URL through the processor UrlDistributor has for it.
 */
package com.lanrovan.lib.link.quick;

import android.content.Context;

import com.lanrovan.lib.link.Processor;
import com.lanrovan.lib.link.UrlDistributor;
import com.lanrovan.lib.link.result.NilResultData;
import com.lanrovan.lib.link.result.ResultData;

public class JumpLink {
    /** A URL that no processor takes gives a NilResultData. */
    public static ResultData open(Context context, String url, Object data) {
        Processor processor = UrlDistributor.getProcessor(url);
        return processor == null ? new NilResultData() : processor.process(context, url, data);
    }
}
