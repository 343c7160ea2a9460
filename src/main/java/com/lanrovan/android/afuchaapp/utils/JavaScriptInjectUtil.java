package com.lanrovan.android.afuchaapp.utils;

import android.util.Base64;

import com.android.wacai.webview.IWacWebView;

import java.util.Map;

public class JavaScriptInjectUtil {

    public static void executeJavaScript(IWacWebView wacWebView,String js) {
        wacWebView.loadUrl("javascript:" + js, (Map) null);
    }

    public static void injectStyle(IWacWebView wacWebView, String css) {
        // The CSS travels Base64-encoded and is decoded with atob. Quotes or newlines in it
        // therefore cannot end the JS string literal.
        String scrpit = "style.innerHTML = window.atob('" + Base64.encodeToString(css.getBytes(),
                Base64.NO_WRAP) + "');";
        String parentNode = "(function() {" + "var parent = document.getElementsByTagName('head').item(0);" +
                "var style = document.createElement('style');" + "style.type = 'text/css';"
                + scrpit + "parent.appendChild(style);" + "})()";
        executeJavaScript(wacWebView, parentNode);
    }
}
