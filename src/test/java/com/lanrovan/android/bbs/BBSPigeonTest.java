/*
 * Drives the forum's pigeon handlers through PigeonManager on a real AppCompatActivity and records
 * each promise in an Answer, so a test can check the JSON it resolved or the message it rejected.
 * call waits for the promise to settle, send only lets queued work run, and open goes through
 * BBSLibLaunchUtils.openUrlWithPromise instead of a pigeon name. The tests cover user, host, env
 * and mode answers, page launches and route results, the at-user listener, tracking events, and
 * the sex and portrait pickers, which need dialogs, permissions and activity results. Assertions
 * read the shared statics TestApp.app, TestApp.backend and TestApp.ROUTED.
 */
package com.lanrovan.android.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.android.wacai.webview.WebViewActivity;
import com.lanrovan.android.afuchaapp.TestApp;
import com.facebook.react.bridge.Promise;
import com.lanrovan.android.bbs.lib.profession.BBSLibLaunchUtils;
import com.lanrovan.android.bbs.lib.profession.base.BBSNeutronFragmentActivity;
import com.lanrovan.android.bbs.lib.profession.pigeon.BBSLibPigeonListenerUtils;
import com.lanrovan.android.bbs.lib.profession.pigeon.vo.BBSParamsForAtUser;
import com.lanrovan.android.elvivik.mine.activity.MineActivity;
import com.lanrovan.android.loginregistersdk.UserManager;
import com.lanrovan.android.reduxpigeon.PigeonManager;
import com.lanrovan.android.skyline.Skyline;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The pigeon handlers BBSLibSdkLauncher registers, called as React Native calls them. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class BBSPigeonTest {
    /**
     * Applied around every test in the class; the helpers and assertions below use TestApp's
     * application, backend and routed-URL log while it is in force.
     */
    @Rule
    public final TestRule wholeApp = TestApp.wholeApp();
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // Each test gets a freshly set-up activity, so a finish() from BBSClosePage or a
        // permission fragment added by the portrait test does not carry over.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** The promise of one call, once it is settled (or not, after the wait). */
    private Answer call(String name, String params) {
        Answer answer = new Answer();
        PigeonManager.getInstance().call(activity, name, params, answer);
        // If the handler never settles, the Answer comes back with settled false and both value
        // and error null, so a later value.getX fails with a NullPointerException rather than a
        // timeout message.
        TestApp.await(() -> answer.settled);
        return answer;
    }

    /** A call that answers nothing. */
    private void send(String name, String params) {
        // The fresh Answer is dropped, so whatever the handler resolves or rejects is never looked
        // at; callers check side effects such as started activities or listeners instead.
        PigeonManager.getInstance().call(activity, name, params, new Answer());
        TestApp.settle();
    }

    /** A URL opened as the BBS pages open one, once its requests are answered. */
    private Answer open(String url) {
        Answer answer = new Answer();
        // The URL skips the pigeon name table, and openUrlWithPromise alone decides whether
        // opening a page or the route's own reply settles the promise.
        BBSLibLaunchUtils.openUrlWithPromise(activity, url, answer);
        TestApp.settle();
        return answer;
    }

    /**
     * Promise that records the outcome for assertions; settled turns true on either path, and
     * resolve and reject set separate fields without clearing each other.
     */
    private static class Answer implements Promise {
        boolean settled;
        JSONObject value;
        String error;

        @Override
        public void resolve(Object value) {
            settled = true;
            try {
                // A Map becomes a JSONObject of its entries and any other value is cast to String
                // and parsed as JSON; a bad cast or bad JSON becomes an AssertionError raised
                // inside the handler's call. A null result leaves value null, which the Logout
                // check relies on.
                this.value = value == null ? null : value instanceof Map ? new JSONObject((Map<?, ?>) value) : new JSONObject((String) value);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public void reject(Throwable error) {
            settled = true;
            // Only the message is kept, so rejections are compared by text; a Throwable without a
            // message leaves error null.
            this.error = error.getMessage();
        }
    }

    @Test
    public void userHostEnvAndModeAnswers() throws Exception {
        assertTrue(!call("BBSUserData", "{}").value.getBoolean("isLogin"));
        // Logs in uid 7 with an access token, after which BBSUserData reports those same uid and
        // token.
        UserManager.getInstance().login(7, "小王", "13800000000", "token-7", "refresh-7");
        JSONObject user = call("BBSUserData", "{}").value;
        assertEquals(7, user.getLong("uid"));
        assertEquals("token-7", user.getString("token"));

        JSONObject host = call("requestHttpProtocolInfo", "{\"path\":\"/app/home\"}").value;
        // The host answer is the backend base URL with the requested path appended, and its
        // headers carry the logged-in uid as the string "7".
        assertEquals(TestApp.backend.baseUrl() + "/app/home", host.getString("url"));
        assertEquals("7", host.getJSONObject("headers").getString("X-UID"));

        assertEquals("production", call("BBSAppEnvPigeonKey", null).value.getString("env"));
        assertTrue(call("BBSSDKModeSelect", null).value.getBoolean("isSDKMode"));

        // Logout resolves with no value; ROUTED.get(0) only holds because nothing earlier in this
        // test routed anything.
        Answer logout = call("Logout", null);
        assertTrue(logout.settled);
        assertNull(logout.value);
        assertEquals("nt://sdk-user/logout", TestApp.ROUTED.get(0));
    }

    @Test
    public void pagesOpenAndClose() throws Exception {
        // A missing url rejects before any activity starts, so the next started activity checked
        // below is the one from the valid call.
        assertEquals("参数错误", call("BBSLaunchWebView", "{}").error);
        assertTrue(call("BBSLaunchWebView", "{\"url\":\"http://127.0.0.1/app/a\"}").value.getBoolean("isSuccess"));
        Intent web = shadowOf(TestApp.app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The URL is found in the extras bundle's text, so the check does not depend on the
        // extra's key.
        assertTrue(web.getExtras().toString().contains("http://127.0.0.1/app/a"));

        assertEquals("参数错误", call("BBSURLLaunch", null).error);
        send("BBSURLLaunch", "{\"url\":\"http://127.0.0.1/app/b\"}");
        assertTrue(shadowOf(TestApp.app).getNextStartedActivity().getExtras().toString().contains("http://127.0.0.1/app/b"));
        // a route's page opens once, and its opening settles the promise
        Answer mine = open("nt://a-elvivik-mine-sdk/mine_page");
        assertTrue(mine.settled && mine.error == null);
        // Exactly one activity is started for the route: the second getNextStartedActivity
        // returning null shows it was not launched twice.
        assertEquals(MineActivity.class.getName(), shadowOf(TestApp.app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(TestApp.app).getNextStartedActivity());
        open("nt://a-elvivik-home/message_tab");
        assertEquals(BBSNeutronFragmentActivity.class.getName(), shadowOf(TestApp.app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(TestApp.app).getNextStartedActivity());
        // the route's own answer settles the promise
        assertEquals(2, open("nt://sdk-user/getPrivacyAgreementVersion").value.getInt("version"));
        assertEquals("目标未实现", open("nt://sdk-user/getuserinfo").error);

        List<BBSParamsForAtUser> picked = new ArrayList<>();
        // The method reference implements the listener interface; because atUserListeners is a
        // static list, it is removed straight after the send so it cannot leak into other tests.
        BBSLibPigeonListenerUtils.AtUserListenerForPost post = picked::add;
        BBSLibPigeonListenerUtils.atUserListeners.add(post);
        send("BBSAtUser", "{\"uid\":9,\"nickName\":\"老李\"}");
        BBSLibPigeonListenerUtils.atUserListeners.remove(post);
        assertEquals("老李", picked.get(0).nickName);

        send("BBSClosePage", "{}");
        // BBSClosePage finishes the activity the call was made with.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pointEventsAreTracked() throws Exception {
        // An empty string is rejected as bad parameters, unlike "{}" which other handlers accept.
        assertEquals("参数错误", call("BBSPointEvent", "").error);
        call("BBSPointEvent", "{\"type\":\"skylineEvent\",\"eventName\":\"bbs_rn_open\",\"params\":{\"from\":\"home\"}}");
        List<JSONObject> events = Skyline.getEvents();
        // The newest Skyline event is the one just tracked: eventName is stored as "event" and
        // params as "properties".
        JSONObject last = events.get(events.size() - 1);
        assertEquals("bbs_rn_open", last.getString("event"));
        assertEquals("home", last.getJSONObject("properties").getString("from"));
    }

    @Test
    public void sexIsChosenFromTheMenu() throws Exception {
        Answer answer = new Answer();
        PigeonManager.getInstance().call(activity, "BBSSelectSex", null, answer);
        // The menu is shown asynchronously, so the test waits for a dialog instead of for the
        // answer.
        TestApp.await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, menu.getListView().getCount());
        shadowOf(menu.getListView()).performItemClick(1);
        TestApp.await(() -> answer.settled);
        // Tapping list position 1 of the two entries resolves sex 2.
        assertEquals(2, answer.value.getInt("sex"));

        Answer cancelled = new Answer();
        PigeonManager.getInstance().call(activity, "BBSSelectSex", null, cancelled);
        // getLatestDialog still returns the first menu until the new one appears, so the wait
        // compares against it.
        TestApp.await(() -> ShadowDialog.getLatestDialog() != menu);
        ShadowDialog.getLatestDialog().cancel();
        TestApp.await(() -> cancelled.settled);
        // Cancelling the menu instead of choosing rejects the promise with the cancel text.
        assertEquals("取消", cancelled.error);
    }

    @Test
    public void portraitAsksForStorageFirst() throws Exception {
        Answer denied = new Answer();
        PigeonManager.getInstance().call(activity, "BBSSelectPortrait", null, denied);
        // The permission request runs through a headless fragment tagged "RxPermissions"; once it
        // exists the request is in flight and can be answered.
        TestApp.await(() -> activity.getFragmentManager().findFragmentByTag("RxPermissions") != null);
        android.app.Fragment request = activity.getFragmentManager().findFragmentByTag("RxPermissions");
        // A grant result of -1 is PackageManager.PERMISSION_DENIED, so this answers the request as
        // a refusal.
        request.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        TestApp.await(() -> denied.settled);
        assertEquals(TestApp.app.getString(R.string.bbs_permission_error), denied.error);
        // The rejection message is the permission-error string resource, and the same text is
        // shown as a toast.
        assertEquals(denied.error, ShadowToast.getTextOfLatestToast());

        // With storage granted up front, the second call goes straight to the picker menu.
        shadowOf(TestApp.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Answer picked = new Answer();
        PigeonManager.getInstance().call(activity, "BBSSelectPortrait", null, picked);
        TestApp.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 of the menu starts a gallery pick with ACTION_GET_CONTENT for a result.
        shadowOf(menu.getListView()).performItemClick(1);
        TestApp.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent gallery = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // Delivering RESULT_OK with a content URI completes the pick; the handler resolves that
        // URI string as "portrait".
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://media/1")));
        TestApp.await(() -> picked.settled);
        assertEquals("content://media/1", picked.value.getString("portrait"));
    }
}
