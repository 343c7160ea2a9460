/*
 * Starts the whole app, then runs MainActivity against a fresh backend, with stored settings
 * written before the lazy application start. Opening the activity waits for the home fragment,
 * which arrives through the router. The cases check the service tab: its visibility, a red dot
 * read from a private field and the storage flags set along the way. They also cover the mine
 * entry, back presses and push URLs. Each open replaces the controller, and teardown destroys
 * whichever one is current.
 */
package com.lanrovan.android.afuchaapp;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alvovik.network.json.NetworkJsonRequest;
import com.android.wacai.webview.WebViewActivity;
import com.elvivik.home.fragment.ElvivikHomeFragment;
import com.elvivik.home.model.ServiceEvent;
import com.lanrovan.android.afuchaapp.event.ServiceTabEvent;
import com.lanrovan.android.afuchaapp.view.CustomRadioButton;
import com.lanrovan.android.dj.storage.DJStorageSDK;
import com.lanrovan.android.elvivik.mine.activity.MineActivity;
import com.lanrovan.android.elvivik.service.fragment.ServiceFragment;
import com.lanrovan.android.loginregistersdk.UserManager;
import com.lanrovan.android.reduxpigeon.PigeonManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MainActivityTest {
    @Rule
    public final TestRule wholeApp = TestApp.wholeApp();
    /**
     * Set by open or by a direct build. Teardown needs one in every case.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @After
    public void tearDown() {
        controller.destroy();
    }

    private void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // The content fragment is added after routing, so it is awaited rather than read at once.
        TestApp.await(() -> content() != null);
    }

    private Fragment content() {
        return main.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    private CustomRadioButton rightTab() {
        return main.findViewById(R.id.rbRightTab);
    }

    private boolean dot() throws Exception {
        // The dot has no view state to inspect, so the private flag is read directly.
        Field dot = CustomRadioButton.class.getDeclaredField("dotVisible");
        dot.setAccessible(true);
        return dot.getBoolean(rightTab());
    }

    @Test
    public void homeTabComesThroughTheRouterAndTheServiceTabWaitsForItsEventWithADotUntilTapped() throws Exception {
        open();
        assertTrue(TestApp.ROUTED.contains("nt://a-elvivik-home/message_tab"));
        assertTrue(content() instanceof ElvivikHomeFragment);
        // The service tab stays hidden until a ServiceTabEvent arrives or a stored flag says to
        // show it.
        assertEquals(View.GONE, rightTab().getVisibility());

        EventBus.getDefault().post(new ServiceTabEvent());
        assertEquals(View.VISIBLE, rightTab().getVisibility());
        assertTrue(dot());
        // The event also stores SHOULD_SHOW_SERVICE, which a later open reads to show the tab at
        // once.
        assertTrue(DJStorageSDK.getBoolean("SHOULD_SHOW_SERVICE"));

        rightTab().performClick();
        // The service fragment is added beside the home fragment. Two fragments in the manager
        // mark the switch as done.
        TestApp.await(() -> main.getSupportFragmentManager().getFragments().size() == 2);
        assertFalse(dot());
        assertEquals(1, DJStorageSDK.getInt("IS_FIRST_SHOW_SERVICE"));
        assertTrue(main.getSupportFragmentManager().getFragments().get(1) instanceof ServiceFragment);
        // Home is hidden, not removed, so switching back keeps its state.
        assertTrue(main.getSupportFragmentManager().getFragments().get(0).isHidden());

        // a later start shows the tab at once, without the dot
        controller.destroy();
        // Storage survives the destroyed activity, so the second open sees the flags stored above.
        open();
        assertEquals(View.VISIBLE, rightTab().getVisibility());
        EventBus.getDefault().post(new ServiceTabEvent());
        assertFalse(dot());
    }

    @Test
    public void aLoggedInUserWithAServiceRecordGetsTheServiceTab() throws Exception {
        UserManager.getInstance().login(7, "n", "13800000000", "token-7", "refresh-7");
        boolean[] recorded = {false};
        // Records service 101 for user 7 on the backend before the app opens. The await ensures
        // the record exists when startup asks for it.
        new NetworkJsonRequest<String>().setUrl(TestApp.backend.baseUrl() + "/social/bola/api/v1/service-record")
                .setParams(new JSONObject("{\"record\":[101]}")).setResponseListener(answer -> recorded[0] = true).send();
        TestApp.await(() -> recorded[0]);

        open();
        // The tab shows only after the app's own request for the user's service record is
        // answered.
        TestApp.await(() -> rightTab().getVisibility() == View.VISIBLE);
        assertTrue(dot());
    }

    @Test
    public void homeServiceTapsKeepTheirIdsNewestFirstOnce() {
        open();
        for (int id : new int[]{3, 5, 3}) {
            EventBus.getDefault().post(new ServiceEvent(id));
        }
        // Each tap moves its id to the front without repeating it. 3 gives [3], then 5 gives
        // [5,3], then 3 again gives [3,5].
        assertEquals("[3,5]", DJStorageSDK.getString("TOPIC_SERVICES"));
        assertEquals(View.VISIBLE, rightTab().getVisibility());
    }

    @Test
    public void mineOpensThroughTheRouterAndClearsTheDotOfTheLatestVersion() {
        open();
        // the version check after the agreement found a newer version
        View redDot = main.findViewById(R.id.mine_view_red);
        TestApp.await(() -> redDot.getVisibility() == View.VISIBLE);
        String version = DJStorageSDK.getString("KEY_LATEST_APP_VERSION");

        main.findViewById(R.id.goToMine).performClick();
        assertEquals(View.GONE, redDot.getVisibility());
        // The cleared dot is stored per version, under the key built from the prefix plus the
        // stored latest version.
        assertEquals(1, DJStorageSDK.getInt("SHOW_MINE_RED" + version));
        assertEquals(MineActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceWithinASecondExitsAndOnceOnlyToasts() {
        open();
        main.onBackPressed();
        // The first press only shows the toast and leaves the activity running.
        assertEquals("再按一次退出应用！", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // The second press follows at once, inside the one-second window, so the activity
        // finishes.
        assertTrue(main.isFinishing());
    }

    @Test
    public void aStartFromAPushOpensItsUrl() {
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(TestApp.app, MainActivity.class)
                .putExtra("PUSH_URL", "https://127.0.0.1/push").putExtra("IS_FROM_SERVICE", true)).setup();
        // A push URL in the starting intent is opened as the first started activity, with that URL
        // as its extra.
        assertEquals("https://127.0.0.1/push", shadowOf(controller.get()).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void aNewIntentGoesToPushUtilAndTheBBSDetailPigeonOpensTheThread() throws Exception {
        open();
        controller.newIntent(new Intent().putExtra("PUSH_URL", "elvivik://FundSearchPage").putExtra("IS_FROM_SERVICE", true));
        assertTrue(TestApp.ROUTED.contains("nt://provident-fund-query/FundSearchPage"));

        PigeonManager.getInstance().call(main, "ToBBSDetail", "{\"url\":\"/app/thread?tid=1\"}", null);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The thread's relative path is resolved against the backend's base URL.
        assertEquals(TestApp.backend.baseUrl() + "/app/thread?tid=1", page.getStringExtra("url"));
    }
}
