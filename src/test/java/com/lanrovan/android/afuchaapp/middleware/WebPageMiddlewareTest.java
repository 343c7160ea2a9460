/*
 * Opens web pages through WebViewSDK inside the fully started app and checks how the app's
 * middlewares shape each page. Query flags and a stored white list decide whether the close button
 * and progress bar show. The page's WebViewClient decides which links it claims and loads, and the
 * JS bridge controls back handling. The tests also check the scripts run when a page finishes, the
 * SSL error answer for each host, and the biz-type cookie on white-listed hosts. Settings go into
 * the SocialConfigFile preferences before a page opens, so the page sees them when it is built.
 */
package com.lanrovan.android.afuchaapp.middleware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.wacai.webview.WebViewActivity;
import com.android.wacai.webview.WebViewSDK;
import com.android.wacai.webview.bridge.WacJsBridge;
import com.android.wacai.webview.helper.HostWhiteListManager;
import com.lanrovan.android.afuchaapp.R;
import com.lanrovan.android.afuchaapp.TestApp;
import com.lanrovan.android.afuchaapp.utils.CookieUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A web page runs the app's middlewares, as the app's start registers them. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class WebPageMiddlewareTest {
    /**
     * A local address; each test appends its query flags or a path to it.
     */
    private static final String PAGE = "http://127.0.0.1:8089/page";

    @Rule
    public final TestRule wholeApp = TestApp.wholeApp();

    /**
     * openWebView only starts an activity. The started intent is therefore taken from the shadow
     * application and built into a real WebViewActivity through its full setup.
     */
    private WebViewActivity open(String url) {
        WebViewSDK.openWebView(TestApp.app, url);
        return Robolectric.buildActivity(WebViewActivity.class, shadowOf(TestApp.app).getNextStartedActivity()).setup().get();
    }

    private static WebView webView(WebViewActivity page) {
        return page.findViewById(R.id.webv_web_view);
    }

    /**
     * Reads back the WebViewClient the page installed, so the test can call its callbacks
     * directly.
     */
    private static WebViewClient client(WebViewActivity page) {
        return shadowOf(webView(page)).getWebViewClient();
    }

    /**
     * commit writes synchronously, so the value is stored before the next page is opened.
     */
    private void setting(String key, String value) {
        TestApp.app.getSharedPreferences("SocialConfigFile", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    @Test
    public void closeButtonShowsUnlessNavCloseOrWhiteListedHost() {
        // With no flags the close button shows, and navClose=1 hides it.
        assertEquals(View.VISIBLE, open(PAGE).findViewById(R.id.webv_action).getVisibility());
        assertNotEquals(View.VISIBLE, open(PAGE + "?navClose=1").findViewById(R.id.webv_action).getVisibility());
        // a white-listed name in the query is not the page's host
        assertEquals(View.VISIBLE, open(PAGE + "?from=www.lanrovan.com").findViewById(R.id.webv_action).getVisibility());
        setting("ssk_white_list", "{\"closeButton\":[\"127.0.0.1\"]}");
        assertNotEquals(View.VISIBLE, open(PAGE).findViewById(R.id.webv_action).getVisibility());
    }

    @Test
    public void progressBarUnlessHideProgress() {
        // The progress slot holds one child view, and hideProgress=1 leaves it empty.
        ViewGroup slot = open(PAGE).findViewById(R.id.webv_progress);
        assertEquals(1, slot.getChildCount());
        slot = open(PAGE + "?hideProgress=1").findViewById(R.id.webv_progress);
        assertEquals(0, slot.getChildCount());
    }

    @Test
    public void appSchemesAreSwallowedAndWebLinksCarryTheReferer() {
        WebViewActivity page = open(PAGE);
        // The client claims the weixin and taobao links, returning true without navigating, and
        // declines tel: by returning false. In all three cases the page URL stays PAGE.
        assertTrue(client(page).shouldOverrideUrlLoading(webView(page), "weixin://dl/business"));
        assertTrue(client(page).shouldOverrideUrlLoading(webView(page), "taobao://item.taobao"));
        assertFalse(client(page).shouldOverrideUrlLoading(webView(page), "tel:12333"));
        assertEquals(PAGE, webView(page).getUrl());

        // An http link is claimed too, but the client loads it itself. The load carries a Referer
        // header naming the page the link came from.
        assertTrue(client(page).shouldOverrideUrlLoading(webView(page), PAGE + "/next"));
        assertEquals(PAGE + "/next", webView(page).getUrl());
        assertEquals(PAGE, shadowOf(webView(page)).getLastAdditionalHttpHeaders().get("Referer"));
    }

    @Test
    public void interceptedBackOpensThePopupUntilCleaned() {
        WebViewActivity page = open(PAGE);
        // The bridge is the JavaScript interface named wacBridge, so calling it here acts as the
        // page's script would.
        WacJsBridge bridge = (WacJsBridge) shadowOf(webView(page)).getJavascriptInterface("wacBridge");
        // Once djInterceptBackButton is called with intercept true, back no longer finishes the
        // activity. Instead it evaluates script in the page that calls djOpenPopup.
        bridge.call("djInterceptBackButton", "{\"intercept\":true}", null);
        page.onBackPressed();
        assertFalse(page.isFinishing());
        assertTrue(shadowOf(webView(page)).getLastEvaluatedJavascript().contains("djOpenPopup"));

        // djCleanBackButton drops the interception, so the next back finishes the page.
        bridge.call("djCleanBackButton", "{}", null);
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void scriptsInjectedForAlterToWinAndStoredCityScript() {
        // alterToWin=true makes onPageFinished evaluate a script containing 'Win32'.
        WebViewActivity page = open(PAGE + "?alterToWin=true");
        client(page).onPageFinished(webView(page), PAGE);
        assertTrue(shadowOf(webView(page)).getLastEvaluatedJavascript().contains("'Win32'"));

        // The hz setting's jScript is loaded as a javascript: URL when a page whose
        // social_javascript_inject names hz finishes. In the same query, useWideViewPort=false
        // turns that WebView setting off.
        setting("hz", "{\"jScript\":\"window.cityHz=1\"}");
        page = open(PAGE + "?social_javascript_inject=hz&useWideViewPort=false");
        assertFalse(webView(page).getSettings().getUseWideViewPort());
        client(page).onPageFinished(webView(page), PAGE);
        assertEquals("javascript:window.cityHz=1", shadowOf(webView(page)).getLastLoadedUrl());
    }

    @Test
    public void sslErrorsPassOnlyForWhiteListedHosts() {
        WebViewActivity page = open(PAGE);
        // The exact listed hosts proceed, whatever their path or port. A host that only begins
        // with a listed name (e.szsi.gov.cn.example.org) and a subdomain of a listed host
        // (m.gr.kf12333.cn) are both cancelled.
        assertEquals("proceed", sslAnswer(page, "https://e.szsi.gov.cn/query?id=1"));
        assertEquals("proceed", sslAnswer(page, "https://gr.kf12333.cn:8443/"));
        assertEquals("cancel", sslAnswer(page, "https://e.szsi.gov.cn.example.org/"));
        assertEquals("cancel", sslAnswer(page, "https://m.gr.kf12333.cn/"));
    }

    /**
     * The handler records whether the client called proceed or cancel, or gives null if it called
     * neither. A one-slot array lets the anonymous class write to the local.
     */
    private static String sslAnswer(WebViewActivity page, String url) {
        String[] answer = {null};
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                answer[0] = "proceed";
            }

            @Override
            public void cancel() {
                answer[0] = "cancel";
            }
        };
        // The error has no certificate, so only its URL can decide the answer.
        client(page).onReceivedSslError(webView(page), handler, new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, url));
        return answer[0];
    }

    @Test
    public void bizTypeCookieForEveryWhiteListedHost() {
        // After setBizTypeCookie, every host HostWhiteListManager lists must carry biz-type=fc
        // when read over https.
        CookieUtil.setBizTypeCookie();
        for (String host : HostWhiteListManager.getInstance().getHosts()) {
            assertEquals("biz-type=fc", CookieManager.getInstance().getCookie("https://" + host));
        }
    }
}
