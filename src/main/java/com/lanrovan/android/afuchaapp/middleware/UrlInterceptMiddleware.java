/*
 * Returns true from handleUrlLoad for URLs whose scheme is one of seven fixed app schemes; any
 * other scheme, an empty scheme, or a parse failure returns false.
 */
package com.lanrovan.android.afuchaapp.middleware;

import android.net.Uri;
import android.text.TextUtils;

import com.android.wacai.webview.WacWebViewContext;
import com.android.wacai.webview.middleware.SimpleUrlLoadMiddleware;

import java.util.ArrayList;
import java.util.List;

public class UrlInterceptMiddleware extends SimpleUrlLoadMiddleware {

    /**
     * add any intercepted scheme here
     */
    private List<String> schemes;

    @Override
    public boolean handleUrlLoad(WacWebViewContext context, String url) {
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            // Uri.getScheme gives null for relative URLs such as "page.html", so those return
            // false here.
            if (TextUtils.isEmpty(scheme)) {
                return false;
            }
            for (String s : getSchemes()) {
                // The comparison is exact and case-sensitive, so a scheme written with capitals
                // will not match.
                if (s.equals(scheme)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Built on the first call and reused afterwards.
     */
    private List<String> getSchemes() {
        if (schemes == null) {
            schemes = new ArrayList<>();
            schemes.add("taobao");
            schemes.add("tmall");
            schemes.add("weixin");
            schemes.add("alipay");
            schemes.add("alipays");
            schemes.add("alipayqr");
            schemes.add("tbopen");
        }
        return schemes;
    }
}
