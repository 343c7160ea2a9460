/*
 * Follows feedback from the home chat's link through to a submitted comment. The feedback route is
 * pulled out of the backend's home.json data and started through the router, and the intent it
 * produces opens the feedback page. Submitting posts to the path named in the link. setUp primes
 * the feedback SDK singleton and logs in, and tearDown empties that singleton again so later tests
 * start without it.
 */
package com.lanrovan.android.evaluate;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.lanrovan.android.afuchaapp.R;
import com.lanrovan.android.backend.BackendServer;
import com.lanrovan.android.afuchaapp.TestApp;
import com.lanrovan.android.loginregistersdk.UserManager;
import com.lanrovan.android.neutronbridge.NeutronProviders;
import com.lanrovan.lib.common.sdk.SDKManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedbackActivityTest {
    @Rule
    public final TestRule services = TestApp.services();

    @Before
    public void setUp() {
        // The launcher's host callback is run by hand because the test application performs none
        // of the app's start-up.
        new FeedBackSdkLauncher().getHostLifecycleCallback().onInit(TestApp.app, SDKManager.getInstance().getHostInfoExtractor(), null);
        // As the app's start sets them.
        FeedbackSdkManager.getInstance().setUserId(TestApp.backend.baseUrl());
        FeedbackSdkManager.getInstance().setBizType("fc");
        UserManager.getInstance().login(7, "n", "13800000000", "token-7", "r");
    }

    @After
    public void tearDown() {
        FeedbackSdkManager.getInstance().initialize(null, null, null);
        FeedbackSdkManager.getInstance().setUserId(null);
        FeedbackSdkManager.getInstance().setBizType(null);
    }

    @Test
    public void aCommentFromTheChatsLinkReachesItsPathWithTheUserAndBizTypeAndIsAnsweredOnThePage() throws Exception {
        List<BackendServer.Request> received = new CopyOnWriteArrayList<>();
        // A copy-on-write list is used because the route handler may add to it on another thread
        // while the test thread reads it.
        TestApp.backend.route("POST", "/dj/comment/v1/add", request -> {
            received.add(request);
            return BackendServer.Response.json(Collections.singletonMap("id", 1));
        });
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        // The chat answer's 意见反馈 link.
        Matcher link = Pattern.compile("href=\"(nt://ss-feedback-sdk/[^\"]*)").matcher(BackendServer.data("home.json").toString().replace("\\\"", "\""));
        link.find();
        NeutronProviders.getStarter(chat).start(link.group(1), chat, null);
        FeedbackActivity page = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        TextView comment = (TextView) page.findViewById(R.id.feedback_comment);
        TextView result = (TextView) page.findViewById(R.id.feedback_result);

        comment.setText("很好用");
        page.findViewById(R.id.feedback_submit).performClick();
        // The test waits for both conditions: the post reaching the backend and the input being
        // emptied afterwards.
        TestApp.await(() -> received.size() == 1 && comment.getText().length() == 0);
        JSONObject body = new JSONObject(received.get(0).text());
        assertEquals("很好用", body.getString("comment"));
        // userId comes from the login id 7, sent as a string, not from the value passed to
        // setUserId.
        assertEquals("7", body.getString("userId"));
        assertEquals("fc", body.getString("bizType"));
        assertEquals("提交成功，感谢您的反馈", result.getText().toString());
    }
}
