/*
 * Shows the navigation bar's action button on each URL load, unless the page was opened with its
 * nav bar closed or the URL matches the close-button whitelist. The closed state is read once from
 * the original URL at creation and reused for every later load in the same web view.
 */
package com.lanrovan.android.afuchaapp.middleware;

import com.android.wacai.webview.IWacWebView;
import com.android.wacai.webview.NavBarOption;
import com.android.wacai.webview.WacWebViewContext;
import com.android.wacai.webview.middleware.IOnWebViewCreate;
import com.android.wacai.webview.middleware.Next;
import com.android.wacai.webview.middleware.SimpleUrlLoadMiddleware;
import com.android.wacai.webview.middleware.Stop;
import com.lanrovan.android.afuchaapp.utils.HostMatchUtil;
import com.lanrovan.android.afuchaapp.utils.WebViewWhiteListManager;
import com.lanrovan.android.socialsecurity.support.nativeutils.utils.UriUtil;

public class NavBarMiddleWare extends SimpleUrlLoadMiddleware implements IOnWebViewCreate {

    /**
     * Set in onWebViewCreate and read in handleUrlLoad, so creation must run first for it to
     * apply; until then it is false.
     */
    private boolean navBarHidden;

    @Override
    public void onWebViewCreate(WacWebViewContext context, Stop stop, Next next) {
        IWacWebView wacWebView = context.getWebView();
        navBarHidden = UriUtil.isNavClose(wacWebView.getOriginalUrl());
        next.next();
    }

    @Override
    public boolean handleUrlLoad(WacWebViewContext context, String url) {
        if (!navBarHidden) {
            if (!HostMatchUtil.matchesAnyHostPattern(url,WebViewWhiteListManager.getCloseButtonWhiteList())) {
                showNavBarAction(context, true);
            }
        }
        return false;
    }

    private void showNavBarAction(WacWebViewContext context, boolean show) {
        NavBarOption option = new NavBarOption();
        NavBarOption.ActionBtn actionBtn = new NavBarOption.ActionBtn();
        option.actionBtn = actionBtn;
        // Only the action button's visibility is set; other option fields stay at their defaults.
        actionBtn.visible = show;
        context.getHost().getNavBar().update(context, option);
    }
}
