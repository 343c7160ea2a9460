/*
 * Injects page script and style into web views whose original URL names a stored config, and can
 * make a page report a Windows platform. hasInjectParam reads the social_javascript_inject query
 * value into the shared cityId field, which onPageFinished then uses as the storage key for a JSON
 * JavaScriptInject config. Its jScript is executed and its cScript injected as style each time a
 * page finishes.
 */
package com.lanrovan.android.afuchaapp.middleware;

import android.net.Uri;

import com.android.wacai.webview.IWacWebView;
import com.android.wacai.webview.WacWebViewContext;
import com.android.wacai.webview.exception.WebError;
import com.android.wacai.webview.middleware.IOnWebViewCreate;
import com.android.wacai.webview.middleware.IOnWebViewPageFinish;
import com.android.wacai.webview.middleware.Next;
import com.android.wacai.webview.middleware.Stop;
import com.google.gson.Gson;
import com.lanrovan.android.afuchaapp.bean.JavaScriptInject;
import com.lanrovan.android.afuchaapp.utils.JavaScriptInjectUtil;
import com.lanrovan.android.socialsecurity.support.nativeutils.utils.StorageUtils;
import com.lanrovan.android.socialsecurity.support.nativeutils.utils.UriUtil;
import com.lanrovan.lib.common.assist.Log;
import com.lanrovan.lib.common.utils.StrUtils;

public class JavaScriptInjectMiddleWare implements IOnWebViewCreate, IOnWebViewPageFinish {
    private String cityId;
    private JavaScriptInject injectConfig;
    public static final String CLASS_TAG = JavaScriptInjectMiddleWare.class.getName();
    @Override
    public void onWebViewCreate(WacWebViewContext context, Stop stop, Next next) {
        IWacWebView wacWebView = context.getWebView();
        String originalUrl = wacWebView.getOriginalUrl();
        // With alterToWin set, a script redefining navigator.platform to return 'Win32' is
        // injected, and the inject-parameter path is skipped at creation.
        if (UriUtil.isQueryTrue(originalUrl, "alterToWin")) {
            context.getJsInjector().inject("Object.defineProperty(navigator,'platform',{get:function(){return 'Win32';}});");
            next.next();
        } else if (hasInjectParam(wacWebView, next)) {

            disableWideViewPort(wacWebView);
            next.next();
        }
    }

    @Override
    public void onPageFinished(WacWebViewContext context, WebError error, Stop stop, Next next) {
        IWacWebView wacWebView = context.getWebView();
        Log.debug(CLASS_TAG,"onPageFinished："+wacWebView.getCurrentUrl());
        // Example: an original URL ending "?social_javascript_inject=12" sets cityId to "12", and
        // the config stored under key "12" is loaded and applied.
        if (hasInjectParam(wacWebView, next)) {
                // Reloaded at every page finish, so a config changed in storage applies to the
                // next page.
                injectConfig = loadInjectConfig(cityId);
                Log.debug(CLASS_TAG,"onPageFinished CityId："+cityId);
                if (injectConfig != null && !StrUtils.isEmpty(injectConfig.jScript)) {
                    Log.debug(CLASS_TAG,"onPageFinished jScript："+injectConfig.jScript);
                    JavaScriptInjectUtil.executeJavaScript(wacWebView, injectConfig.jScript);
                }

                if (injectConfig != null && !StrUtils.isEmpty(injectConfig.cScript)) {
                    Log.debug(CLASS_TAG,"onPageFinished cScript："+injectConfig.cScript);
                    JavaScriptInjectUtil.injectStyle(wacWebView, injectConfig.cScript);
                }
            next.next();
        }
    }

    /**
     * Wide viewport is turned off only when UriUtil.isQueryFalse reports useWideViewPort as false;
     * otherwise the setting is left as it was.
     */
    public void disableWideViewPort(IWacWebView wacWebView) {
        String url = wacWebView.getOriginalUrl();
        if (UriUtil.isQueryFalse(url, "useWideViewPort")) {
            wacWebView.getSetting().setUseWideViewPort(false);
        }
    }

    /**
     * No stored value, an empty one or any parse failure all yield null, which callers treat as
     * nothing to inject.
     */
    public JavaScriptInject loadInjectConfig(String cityId) {
        try {
            String injectConfig = StorageUtils.getString(cityId, "");
            return StrUtils.isEmpty(injectConfig) ? null :
                    new Gson().fromJson(injectConfig, JavaScriptInject.class);
        } catch (Exception e) {
            return null;
        }
    }

    private boolean hasInjectParam(IWacWebView wacWebView, Next next) {
        String originalUrl = wacWebView.getOriginalUrl();
        Log.debug(CLASS_TAG,"originalUrl："+originalUrl);
        try {
            Uri uri = Uri.parse(originalUrl);
            cityId = uri.getQueryParameter("social_javascript_inject");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (StrUtils.isEmpty(cityId)) {
            next.next();
            return false;
        }
        return true;
    }

}
