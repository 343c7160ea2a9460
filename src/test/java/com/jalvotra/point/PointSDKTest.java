/*
 * Records user actions and events through the point SDK against the backend that the services rule
 * starts. It then reads the JSON bodies that the backend captured for each upload path. Actions
 * logged without a user stay in the local action store. After a login and a page start, they leave
 * the store and reach the user-action path. Events also go to the log path, and tracked events
 * also go to the unique-visitor path.
 */
package com.jalvotra.point;

import android.app.Application;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalvotra.point.data.DBUserAction;
import com.jalvotra.point.page.ViewPage;
import com.lanrovan.android.afuchaapp.TestApp;
import com.lanrovan.android.backend.AuxApi;
import com.lanrovan.android.loginregistersdk.UserManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PointSDKTest {
    @Rule
    public final TestRule services = TestApp.services();

    @Before
    public void setUp() {
        // Bodies captured per path outlive a single case, so all three lists are emptied before
        // each one.
        for (String path : new String[]{"/sakura/api/logs", "/trackUV", "/upload/useraction"}) {
            AuxApi.received(path).clear();
        }
    }

    @Test
    public void loggedEventsWaitForLoginThenUploadAsMsgPackAndLeaveTheStore() {
        PointSDK.logEvent("open_home");
        List<DBUserAction> stored = PointSDK.getActionStore().getActions();
        assertEquals(1, stored.size());
        // No user is logged in yet, so the event is held in the store with the EVENT type.
        assertEquals(PointSDK.EVENT, stored.get(0).type);

        UserManager.getInstance().login(7, "n", "13800000000", "token-7", "refresh-7");
        ViewPage.onPageStart("mine");
        // Waits until the store has drained and the log upload has also arrived, since the two
        // uploads finish independently.
        TestApp.await(() -> PointSDK.getActionStore().getActions().isEmpty() && !AuxApi.received("/sakura/api/logs").isEmpty());

        List<JsonElement> uploaded = AuxApi.received("/upload/useraction");
        // The page start is uploaded first and carries uid 7. The earlier event follows with uid
        // 0, the value recorded before login.
        assertEquals(2, uploaded.size());
        JsonObject page = uploaded.get(0).getAsJsonObject();
        assertEquals(ViewPage.PAGE_START, page.get("type").getAsString());
        assertEquals("mine", page.get("info").getAsString());
        assertEquals("7", page.get("uid").getAsString());
        JsonObject event = uploaded.get(1).getAsJsonObject();
        assertTrue(event.get("info").getAsString().contains("open_home"));
        assertEquals("0", event.get("uid").getAsString());

        JsonObject log = AuxApi.received("/sakura/api/logs").get(0).getAsJsonObject();
        assertEquals("open_home", log.get("event_code").getAsString());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), log.get("app_key").getAsString());
    }

    @Test
    public void trackedEventCountsAUniqueVisitor() {
        PointSDK.logEventWithParams("share", Collections.singletonMap("channel", "wechat"));
        PointSDK.track("share");
        // Both the visitor count and the parameterized log are awaited, because they are separate
        // requests.
        TestApp.await(() -> !AuxApi.received("/trackUV").isEmpty() && !AuxApi.received("/sakura/api/logs").isEmpty());

        // The unique-visitor body is an array of records. Its first record carries the event code
        // and a positive time.
        JsonObject visitor = AuxApi.received("/trackUV").get(0).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("share", visitor.get("eventCode").getAsString());
        assertTrue(visitor.get("eventTime").getAsLong() > 0);
        JsonObject log = AuxApi.received("/sakura/api/logs").get(0).getAsJsonObject();
        assertEquals("wechat", log.getAsJsonObject("params").get("channel").getAsString());
    }
}
