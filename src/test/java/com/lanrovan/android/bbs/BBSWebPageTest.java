/*
 * Opens forum pages in WebViewActivity against the test backend and drives the BBS middlewares
 * through the page's wacBridge JavaScript interface, then checks native views and the JavaScript
 * evaluated back into the page. open starts the page through WebViewSDK, builds the started intent
 * into an activity and fires onPageFinished by hand, since the shadow WebView does not load pages
 * itself. js calls one bridge handler and lets queued work settle. The tests cover the thread
 * bottom bar, the vote round trip and the survey page's activity notices.
 */
package com.lanrovan.android.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.wacai.webview.WebViewActivity;
import com.lanrovan.android.afuchaapp.TestApp;
import com.android.wacai.webview.WebViewSDK;
import com.android.wacai.webview.bridge.WacJsBridge;
import com.lanrovan.android.bbs.sdk.webview.vote.BBSPostVoteListener;
import com.lanrovan.android.bbs.sdk.webview.vote.BBSPostVoteMiddleWare;
import com.lanrovan.android.bbs.sdk.webview.vote.BBSVoteVo;
import com.lanrovan.android.loginregistersdk.UserManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.ArrayList;
import java.util.List;

/** The BBS middlewares on web pages of the forum. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class BBSWebPageTest {
    @Rule
    public final TestRule wholeApp = TestApp.wholeApp();

    private ActivityController<WebViewActivity> open(String path) {
        // openWebView only records a started activity; the page is built from that intent, so its
        // extras are the ones the SDK set.
        WebViewSDK.openWebView(TestApp.app, TestApp.backend.baseUrl() + path);
        ActivityController<WebViewActivity> page = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(TestApp.app).getNextStartedActivity()).setup();
        WebView webView = webView(page.get());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, webView.getUrl());
        return page;
    }

    private static WebView webView(WebViewActivity page) {
        // The WebView id comes from the app module's R, while the bar views use this package's R.
        return page.findViewById(com.lanrovan.android.afuchaapp.R.id.webv_web_view);
    }

    private static void js(WebViewActivity page, String name, String json) {
        ((WacJsBridge) shadowOf(webView(page)).getJavascriptInterface("wacBridge")).call(name, json, null);
        TestApp.settle();
    }

    private static boolean liked(WebViewActivity page) {
        ImageView like = page.findViewById(R.id.detail_bottom_bar_like);
        // The like state is read from the icon's drawable resource: only bbs_icon_like counts as
        // liked, any other drawable as not liked.
        return shadowOf(like.getDrawable()).getCreatedFromResId() == R.mipmap.bbs_icon_like;
    }

    @Test
    public void threadPageBarRepliesAndLikes() {
        WebViewActivity page = open("/app/thread?tid=42").get();
        // A thread URL with a tid gets the bottom bar; without a tid, otherPagesHaveNoBar shows
        // the bar view is absent altogether.
        assertEquals(View.VISIBLE, page.findViewById(R.id.bbs_detail_bottom_bar).getVisibility());

        page.findViewById(R.id.detail_bottom_bar_reply).performClick();
        // While logged out, reply routes to login, the first URL routed in this test.
        assertEquals("nt://sdk-user/login", TestApp.ROUTED.get(0));

        js(page, "allReplyCount", "{\"allReplyCount\":12345}");
        // 12345 is shown in units of ten thousand with one decimal: 12345 / 10000 = 1.2345,
        // displayed as 1.2.
        assertEquals("共1.2万条回复", ((TextView) page.findViewById(R.id.reply_count)).getText().toString());

        UserManager.getInstance().login(7, "n", "13800000000", "token-7", "refresh-7");
        page.findViewById(R.id.detail_bottom_bar_reply).performClick();
        assertEquals("nt://sdk-bbs2/post-reply", TestApp.ROUTED.get(TestApp.ROUTED.size() - 1));

        // A like swaps the icon, shows the copy view and tells the page through JavaScript; the
        // quotes in the script are escaped because the JSON is embedded as a string.
        page.findViewById(R.id.detail_bottom_bar_like).performClick();
        assertTrue(liked(page));
        assertEquals(View.VISIBLE, page.findViewById(R.id.detail_bottom_bar_like_copy).getVisibility());
        assertTrue(shadowOf(webView(page)).getLastEvaluatedJavascript().contains("\\\"isLike\\\":true"));
        // the like reached the forum: a new page of the thread shows it
        TestApp.settle();
        WebViewActivity second = open("/app/thread?tid=42").get();
        TestApp.await(() -> liked(second));
        assertTrue(liked(second));

        second.findViewById(R.id.detail_bottom_bar_like).performClick();
        // Tapping like again on the second page unlikes it.
        assertTrue(!liked(second));

        // a closed thread keeps its message whatever count comes
        js(page, "canReplyNow", "{\"canReplyNow\":false}");
        js(page, "allReplyCount", "{\"allReplyCount\":3}");
        assertEquals("该贴已关闭回复", ((TextView) page.findViewById(R.id.reply_button_message)).getText().toString());
        assertEquals("", ((TextView) page.findViewById(R.id.reply_count)).getText().toString());
    }

    @Test
    public void otherPagesHaveNoBar() {
        WebViewActivity page = open("/app/thread").get();
        assertNull(page.findViewById(R.id.bbs_detail_bottom_bar));
    }

    @Test
    public void votePageRoundTripsTheVote() {
        List<BBSVoteVo> results = new ArrayList<>();
        BBSVoteVo kept = new BBSVoteVo();
        kept.title = "去哪儿交社保";
        // The listener is held statically by the middleware: getVote supplies the vote sent into
        // the page on load, and onVoteResult receives each vote the page sends back.
        BBSPostVoteMiddleWare.setListener(new BBSPostVoteListener() {
            @Override
            public void onVoteResult(BBSVoteVo vote) {
                results.add(vote);
            }

            @Override
            public BBSVoteVo getVote() {
                return kept;
            }
        });
        ActivityController<WebViewActivity> page = open("/app/vote-in-post");
        String sent = shadowOf(webView(page.get())).getLastEvaluatedJavascript();
        // On page finish the kept vote is pushed into the page under bbsVoteInPost.
        assertTrue(sent.contains("bbsVoteInPost") && sent.contains("去哪儿交社保"));

        js(page.get(), "bbsVoteInPost", "{\"title\":\"t\",\"options\":[\"a\",\"b\"]}");
        js(page.get(), "bbsVoteInPost", "{\"title\":\"t\",\"options\":[]}");
        assertEquals("b", results.get(0).options.get(1));
        // A vote with options is delivered parsed, while one with an empty options list is
        // delivered as null.
        assertNull(results.get(1));

        page.pause().stop().destroy();
        // Once the first page is destroyed, a vote from a newly opened page no longer reaches this
        // listener, so results stays at 2.
        js(open("/app/vote-in-post").get(), "bbsVoteInPost", "{\"title\":\"t\",\"options\":[\"a\"]}");
        assertEquals(2, results.size());
    }

    @Test
    public void surveyPageHearsWhenItIsActive() {
        // The didSurvey=1 page is the one that hears activity changes; pausing sends
        // BBSNetStatChange.
        ActivityController<WebViewActivity> survey = open("/app/survey?didSurvey=1");
        survey.pause();
        assertTrue(shadowOf(webView(survey.get())).getLastEvaluatedJavascript().contains("BBSNetStatChange"));
        survey.resume();
        String sent = shadowOf(webView(survey.get())).getLastEvaluatedJavascript();
        // Resuming sends it again with onActive true.
        assertTrue(sent.contains("BBSNetStatChange") && sent.contains("\\\"onActive\\\":true"));

        ActivityController<WebViewActivity> other = open("/app/thread?tid=1");
        other.pause().resume();
        // String.valueOf guards the case where the thread page evaluated no script at all and the
        // last script is null.
        assertTrue(!String.valueOf(shadowOf(webView(other.get())).getLastEvaluatedJavascript()).contains("BBSNetStatChange"));
    }
}
