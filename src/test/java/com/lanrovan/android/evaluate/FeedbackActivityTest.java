package com.lanrovan.android.evaluate;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.lanrovan.android.afuchaapp.R;
import com.lanrovan.android.backend.BackendServer;
import com.lanrovan.android.afuchaapp.TestApp;
import com.lanrovan.android.neutronbridge.NeutronProviders;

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

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedbackActivityTest {
    @Rule
    public final TestRule services = TestApp.services();

    @Before
    public void setUp() {
        FeedbackSdkManager.getInstance().setUserId("7");
        FeedbackSdkManager.getInstance().setBizType("fc");
    }

    @After
    public void tearDown() {
        FeedbackSdkManager.getInstance().setUserId(null);
        FeedbackSdkManager.getInstance().setBizType(null);
    }

    @Test
    public void aCommentReachesTheRoutesPathWithTheUserAndBizTypeAndIsAnsweredOnThePage() throws Exception {
        List<BackendServer.Request> received = new CopyOnWriteArrayList<>();
        TestApp.backend.route("POST", "/dj/comment/v1/add", request -> {
            received.add(request);
            return BackendServer.Response.json(Collections.singletonMap("id", 1));
        });
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        NeutronProviders.getStarter(mine).start("nt://ss-feedback-sdk/feed-back?relativePath=/dj/comment/v1/add", mine, null);
        FeedbackActivity page = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        TextView comment = (TextView) page.findViewById(R.id.feedback_comment);
        TextView result = (TextView) page.findViewById(R.id.feedback_result);

        comment.setText("很好用");
        page.findViewById(R.id.feedback_submit).performClick();
        TestApp.await(() -> received.size() == 1 && comment.getText().length() == 0);
        JSONObject body = new JSONObject(received.get(0).text());
        assertEquals("很好用", body.getString("comment"));
        assertEquals("7", body.getString("userId"));
        assertEquals("fc", body.getString("bizType"));
        assertEquals("提交成功，感谢您的反馈", result.getText().toString());
    }
}
