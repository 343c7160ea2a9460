/*
 * Stand-in for the maker's link library (com.lanrovan.lib.link), which is not served:
 * opens the URLs of the schemes it is registered for; data is whatever the opener hands on.
 */
package com.lanrovan.lib.link;

import android.content.Context;

import com.lanrovan.lib.link.result.ResultData;

public interface Processor {
    ResultData process(Context context, String url, Object data);
}
