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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedbackActivityTest {
    @Before
    public void setUp() throws Exception {
        TestApp.start(RuntimeEnvironment.getApplication());
        FeedbackSdkManager.getInstance().setUserId("7");
        FeedbackSdkManager.getInstance().setBizType("fc");
    }

    @After
    public void tearDown() throws Exception {
        FeedbackSdkManager.getInstance().setUserId(null);
        FeedbackSdkManager.getInstance().setBizType(null);
        TestApp.reset();
    }

    @Test
    public void eachCommentReachesTheRoutesPathWithTheUserAndBizTypeAndIsAnsweredOnThePage() throws Exception {
        List<BackendServer.Request> received = new CopyOnWriteArrayList<>();
        TestApp.backend.route("POST", "/dj/comment/v1/add", request -> {
            received.add(request);
            return BackendServer.Response.json(Collections.singletonMap("id", received.size()));
        });
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        NeutronProviders.getStarter(mine).start("nt://ss-feedback-sdk/feed-back?relativePath=/dj/comment/v1/add", mine, null);
        FeedbackActivity page = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        TextView comment = (TextView) page.findViewById(R.id.feedback_comment);
        TextView result = (TextView) page.findViewById(R.id.feedback_result);

        String[] comments = {"很好用", "希望能查公积金贷款"};
        for (int i = 0; i < comments.length; i++) {
            comment.setText(comments[i]);
            page.findViewById(R.id.feedback_submit).performClick();
            int sent = i + 1;
            TestApp.await(() -> received.size() == sent && comment.getText().length() == 0);
            JSONObject body = new JSONObject(received.get(i).text());
            assertEquals(comments[i], body.getString("comment"));
            assertEquals("7", body.getString("userId"));
            assertEquals("fc", body.getString("bizType"));
            assertEquals("提交成功，感谢您的反馈", result.getText().toString());
        }
    }
}
