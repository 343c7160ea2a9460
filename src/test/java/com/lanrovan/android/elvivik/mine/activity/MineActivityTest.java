/*
 * Drives the personal-centre page through its logged-out and logged-in states and its row list.
 * The first test goes from the login label to a masked phone number and back through logout. The
 * second test checks the update row's red dot against a stored latest version, then the feedback
 * and about rows, and finally that the dot stays off on a fresh page once it has been dismissed.
 */
package com.lanrovan.android.elvivik.mine.activity;

import android.app.Application;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afuchaminesdk.R;
import com.lanrovan.android.afuchaapp.TestApp;
import com.lanrovan.android.dj.storage.DJStorageSDK;
import com.lanrovan.android.elvivik.mine.view.MineItemView;
import com.lanrovan.android.evaluate.FeedbackActivity;
import com.lanrovan.android.loginregistersdk.UserManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MineActivityTest {
    @Rule
    public final TestRule services = TestApp.services();

    @Test
    public void loginStateAndLogout() {
        MineActivity page = Robolectric.buildActivity(MineActivity.class).setup().get();
        TextView phone = page.findViewById(R.id.mine_phone);
        assertEquals("点击登录", phone.getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.mine_logout).getVisibility());
        phone.performClick();
        // When logged out, tapping the phone label goes out as a route rather than a direct
        // activity start, so the test waits for it to appear in TestApp.ROUTED.
        TestApp.await(() -> TestApp.ROUTED.contains("nt://sdk-user/login"));

        UserManager.getInstance().login(13800138000L, "n", "13800138000", "t", "r");
        DJStorageSDK.putString("TOPIC_SERVICES", "[3]");
        // A new page is built because the first one drew its label while logged out.
        page = Robolectric.buildActivity(MineActivity.class).setup().get();
        // The 11-digit number keeps its first three and last four digits: 13800138000 becomes
        // 138****8000.
        assertEquals("Hi,138****8000", ((TextView) page.findViewById(R.id.mine_phone)).getText().toString());
        page.findViewById(R.id.mine_logout).performClick();
        assertFalse(UserManager.getInstance().isLogin());
        // Logout also removes the TOPIC_SERVICES entry written above, and the same page switches
        // back to the login label without being rebuilt.
        assertNull(DJStorageSDK.getString("TOPIC_SERVICES"));
        assertEquals("点击登录", ((TextView) page.findViewById(R.id.mine_phone)).getText().toString());
    }

    @Test
    public void rowsCheckTheVersionOpenFeedbackAndAboutUsAndTheUpdateDotStaysDismissed() {
        // A stored latest version of 1.1.0, above the 1.0.0 the about page shows, is expected to
        // light the update row's red dot.
        DJStorageSDK.putString("KEY_LATEST_APP_VERSION", "1.1.0");
        MineActivity page = Robolectric.buildActivity(MineActivity.class).setup().get();
        LinearLayout rows = page.findViewById(R.id.ll_server);
        MineItemView update = (MineItemView) rows.getChildAt(0);
        TestApp.settle();
        assertEquals(View.VISIBLE, update.getRedAlertVisibility());

        update.findViewById(R.id.ll_root).performClick();
        TestApp.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.INVISIBLE, update.getRedAlertVisibility());
        // Opening the update dialog hides the dot and stores 1 under "SHOW_UPGRADE_RED" plus the
        // version, here SHOW_UPGRADE_RED1.1.0, so each newer version gets its own key.
        assertEquals(1, DJStorageSDK.getInt("SHOW_UPGRADE_RED1.1.0"));

        // Rows sit under ll_server in a fixed order: 0 is update, 1 is feedback, 2 is about us.
        rows.getChildAt(1).findViewById(R.id.ll_root).performClick();
        TestApp.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(FeedbackActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        rows.getChildAt(2).findViewById(R.id.ll_root).performClick();
        assertEquals(AboutUsActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // A brand-new page reads the stored flag, so the dot stays off even though the latest
        // version is still 1.1.0.
        MineActivity again = Robolectric.buildActivity(MineActivity.class).setup().get();
        TestApp.settle();
        assertTrue(((MineItemView) ((LinearLayout) again.findViewById(R.id.ll_server)).getChildAt(0)).getRedAlertVisibility() != View.VISIBLE);
    }
}
