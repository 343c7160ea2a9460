package com.lanrovan.android.afuchaapp.utils;

import android.util.Base64;

import com.android.wacai.webview.IWacWebView;

import java.nio.charset.StandardCharsets;

public class JavaScriptInjectUtil {

    public static void executeJavaScript(IWacWebView wacWebView,String js) {
        wacWebView.loadUrl("javascript:" + js, null);
    }

    public static void injectStyle(IWacWebView wacWebView, String css) {
        // The CSS travels as Base64 of its UTF-8 bytes, decoded with atob and then read back as
        // UTF-8. Quotes or newlines in it therefore cannot end the JS string literal.
        String styleScript = "style.innerHTML = decodeURIComponent(escape(window.atob('"
                + Base64.encodeToString(css.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP) + "')));";
        String js = "(function() {" + "var parent = document.getElementsByTagName('head').item(0);" +
                "var style = document.createElement('style');" + "style.type = 'text/css';"
                + styleScript + "parent.appendChild(style);" + "})()";
        executeJavaScript(wacWebView, js);
    }
}
