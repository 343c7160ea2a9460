/*
 * Checks where UrlUtils.openUrl and PushUtil.handlePushIntent send a URL, on a plain Application
 * under TestApp's services rule. TestApp.ROUTED lists the URLs handed to the router in order. The
 * shadow activity gives the next started activity, and Skyline.getEvents gives the tracked events,
 * read from the end. Each test builds a fresh plain Activity to open URLs from.
 */
package com.lanrovan.android.afuchaapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.android.wacai.webview.WebViewActivity;
import com.lanrovan.android.afuchaapp.TestApp;
import com.lanrovan.android.elvivik.login.activity.LoginActivity;
import com.lanrovan.android.loginregistersdk.UserManager;
import com.lanrovan.android.skyline.Skyline;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** UrlUtils.openUrl and PushUtil.handlePushIntent, through the router. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UrlDispatchTest {
    @Rule
    public final TestRule services = TestApp.services();
    /**
     * Tests read this list by index from the start, which relies on it holding nothing from
     * earlier tests; unknownSchemeIsOnlyTracked asserts it is empty.
     */
    private final List<String> routed = TestApp.ROUTED;
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void elvivikPageAndNtUrlGoThroughTheRouter() {
        // An elvivik page name becomes its nt route, and the recorded route does not keep the x=1
        // query. The nt URL is routed as given, and the login route starts LoginActivity.
        UrlUtils.openUrl("elvivik://FundSearchPage?x=1", activity);
        UrlUtils.openUrl("nt://sdk-user/login", activity);

        assertEquals("nt://provident-fund-query/FundSearchPage", routed.get(0));
        assertEquals("nt://sdk-user/login", routed.get(1));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nativeWebViewOpensItsInnerUrlInAWebPage() {
        // NativeWebView takes its page from the url parameter, which reaches WebViewActivity
        // unchanged as the url extra.
        UrlUtils.openUrl("elvivik://NativeWebView?url=https://127.0.0.1/page", activity);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://127.0.0.1/page", started.getStringExtra("url"));
    }

    @Test
    public void unknownSchemeIsOnlyTracked() throws Exception {
        // A tel: URL is neither routed nor started. It only adds a URLUTILS_OPEN_URL event whose
        // properties hold the URL.
        UrlUtils.openUrl("tel:10086", activity);

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(routed.isEmpty());
        JSONObject event = last(Skyline.getEvents());
        assertEquals("URLUTILS_OPEN_URL", event.getString("event"));
        assertEquals("tel:10086", event.getJSONObject("properties").getString("url"));
    }

    @Test
    public void pushUrlNeedingLoginOpensTheLoginRouteWhileLoggedOut() throws Exception {
        // Logged out, need_login=1 routes the login URL. After login the same push routes the page
        // itself. The last event records the open, with PUSH_TITTLE as wjf_advert_name.
        PushUtil.handlePushIntent(push("elvivik://FundSearchPage?need_login=1"), activity);
        UserManager.getInstance().login(7, "n", "13800000000", "token", "refresh");
        PushUtil.handlePushIntent(push("elvivik://FundSearchPage?need_login=1"), activity);

        assertEquals("nt://sdk-user/login", routed.get(0));
        assertEquals("nt://provident-fund-query/FundSearchPage", routed.get(routed.size() - 1));
        JSONObject opened = last(Skyline.getEvents());
        assertEquals("wjf_openpushmsg", opened.getString("event"));
        assertEquals("Fund", opened.getJSONObject("properties").getString("wjf_advert_name"));
    }

    /**
     * Carries the extras handlePushIntent reads here: the URL, the from-service flag and the title
     * used in the tracked event.
     */
    private static Intent push(String url) {
        return new Intent().putExtra("PUSH_URL", url).putExtra("IS_FROM_SERVICE", true).putExtra("PUSH_TITTLE", "Fund");
    }

    /**
     * Throws on an empty list; it is only called after a call that tracks an event.
     */
    private static JSONObject last(List<JSONObject> events) {
        return events.get(events.size() - 1);
    }
}
