/*
 * Checks the service tab fragment, hosted by a bare FragmentActivity, in three situations: logged
 * out with nothing stored, logged in with a stored service history, and logged in against failing
 * requests. When logged in, the account cards come from the test backend, so card checks wait
 * until the pager's adapter is filled. A last test checks that dismissing the tip persists into a
 * second, separate fragment instance.
 */
package com.lanrovan.android.elvivik.service.fragment;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.afuchaservicesdk.R;
import com.alvovik.network.NetworkConfig;
import com.lanrovan.android.dj.storage.DJStorageSDK;
import com.lanrovan.android.afuchaapp.TestApp;
import com.lanrovan.android.elvivik.login.activity.LoginActivity;
import com.lanrovan.android.elvivik.service.ElviVikServiceManage;
import com.lanrovan.android.elvivik.service.ElviVikServiceNeutronSerivce;
import com.lanrovan.android.elvivik.service.adapter.CardPagerAdapter;
import com.lanrovan.android.elvivik.service.bean.Commercial;
import com.lanrovan.android.elvivik.service.constant.StorageConstants;
import com.lanrovan.android.loginregistersdk.UserManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceFragmentTest {
    @Rule
    public final TestRule services = TestApp.services();

    /**
     * Builds a fresh activity on each call and adds the service fragment with commitNow, so its
     * views exist as soon as this returns; two calls give two independent tabs that share only
     * stored state.
     */
    private FragmentActivity showServiceTab() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ElviVikServiceNeutronSerivce().getServiceFragment(activity, null, null))
                .commitNow();
        return activity;
    }

    @Test
    public void loggedOutWithNothingStoredShowsTheEmptyViewAndTheLoginButtonOpensTheLoginPage() {
        FragmentActivity activity = showServiceTab();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_none).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_normal).getVisibility());
        activity.findViewById(R.id.btn_service_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInShowsTheRecordNewestFirstAndTheAccountCards() {
        UserManager.getInstance().login(13800138000L, "n", "13800138000", "t", "r");
        // The home chat's hot tools 公积金查询 and 社保查询 (home.json), tapped in that order.
        DJStorageSDK.putString(StorageConstants.TOPIC_SERVICES, "[101,102]");
        FragmentActivity activity = showServiceTab();
        GridView grid = (GridView) activity.findViewById(R.id.services);
        ViewPager cards = (ViewPager) activity.findViewById(R.id.ViewPager_Cards);
        // The cards arrive from the backend after the fragment is shown, so the test waits until
        // the adapter holds at least one item.
        TestApp.await(() -> cards.getAdapter().getCount() > 0);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_normal).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_service_login).getVisibility());
        // The stored list runs oldest first and the grid runs newest first: [101,102] puts 102
        // (社保查询) at position 0 and 101 (公积金查询) at position 1.
        assertEquals("社保查询", ((Commercial) grid.getAdapter().getItem(0)).getTitle());
        assertEquals("公积金查询", ((Commercial) grid.getAdapter().getItem(1)).getTitle());
        grid.performItemClick(null, 1, 1);
        // Tapping position 1, which is service 101, moves that service to the end of the stored
        // list as the newest: [101,102] becomes [102,101].
        assertEquals("[102,101]", DJStorageSDK.getString(StorageConstants.TOPIC_SERVICES));
        assertEquals(TestApp.backend.baseUrl() + "/pages/service/2", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

        // Two accounts, then the add card.
        assertEquals(View.VISIBLE, cards.getVisibility());
        CardPagerAdapter adapter = (CardPagerAdapter) cards.getAdapter();
        assertEquals(3, adapter.getCount());
        // instantiateItem is called directly to get each card's view without swiping the pager.
        View card = (View) adapter.instantiateItem(cards, 0);
        assertEquals("杭州市社保", ((TextView) card.findViewById(R.id.TextView_OrgName)).getText().toString());
        card.performClick();
        assertEquals(TestApp.backend.baseUrl() + "/pages/account/1", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        View addCard = (View) adapter.instantiateItem(cards, 2);
        assertEquals(View.VISIBLE, addCard.findViewById(R.id.Linear_Add_Layout).getVisibility());
        // The add card opens the location page, whose url is ElviVikServiceManage.locationUrl,
        // rather than an account page.
        addCard.performClick();
        Intent location = shadowOf(activity).getNextStartedActivity();
        assertEquals(ElviVikServiceManage.locationUrl, location.getStringExtra("url"));
    }

    @Test
    public void aFailureAfterTheTabIsLeftShowsNoToast() {
        UserManager.getInstance().login(13800138000L, "n", "13800138000", "t", "r");
        // Pointing the network base URL at paths under /none makes the tab's requests fail.
        NetworkConfig.getInstance().setBaseUrl(TestApp.backend.baseUrl() + "/none");
        FragmentActivity activity = showServiceTab();
        // The fragment is removed before the pending work is settled, so the failures arrive after
        // the tab is gone and must not raise a toast.
        activity.getSupportFragmentManager().beginTransaction()
                .remove(activity.getSupportFragmentManager().getFragments().get(0)).commitNow();
        TestApp.settle();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void theTipHidesForGoodOnceTapped() {
        View tip = showServiceTab().findViewById(R.id.tv_service_tip);
        assertEquals(View.VISIBLE, tip.getVisibility());

        tip.performClick();

        assertEquals(View.GONE, tip.getVisibility());
        // The second tab is a new activity and fragment, so the tip being hidden there shows the
        // tap was stored and not only applied to the old view.
        assertEquals(View.GONE, showServiceTab().findViewById(R.id.tv_service_tip).getVisibility());
    }
}
