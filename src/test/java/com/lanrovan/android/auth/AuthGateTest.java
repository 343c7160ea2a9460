/*
 * Checks that routes started through NeutronProviders' starter pass a login gate and an
 * authorization gate before their page opens. setUp points TrinityManage at the test backend and
 * loads the router table. It then registers two target types: auth-test-login records its source,
 * logs in only when loginAnswer contains success, and answers with loginAnswer; auth-test-page
 * records its source and returns an intent for a plain Activity. opened lists the sources reached,
 * in order, and results lists the answers the caller got. AuthConfigManager is cleared after each
 * test.
 */
package com.lanrovan.android.auth;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.lanrovan.android.afuchaapp.TestApp;
import com.lanrovan.android.loginregistersdk.UserManager;
import com.lanrovan.android.neutron.NeutronConfigManage;
import com.lanrovan.android.neutron.NeutronManage;
import com.lanrovan.android.neutronbridge.NeutronProviders;
import com.lanrovan.android.trinitymanage.TrinityManage;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthGateTest {
    // No shipped row needs login or authorization, so the test's table marks some.
    private static final String TABLE = "{\"router\": ["
            + "{\"source\": \"nt://sdk-user/login\", \"target\": \"login\", \"targetType\": \"auth-test-login\"},"
            + "{\"source\": \"nt://auth-test/mine\", \"target\": \"mine\", \"targetType\": \"auth-test-page\", \"needLogin\": true},"
            + "{\"source\": \"nt://a-elvivik-service-sdk/service_page\", \"target\": \"service\", \"targetType\": \"auth-test-page\", \"needAuth\": true},"
            + "{\"source\": \"nt://auth-test/unmapped\", \"target\": \"unmapped\", \"targetType\": \"auth-test-page\", \"needAuth\": true}]}";

    @Rule
    public final TestRule services = TestApp.services();
    private final List<String> opened = new ArrayList<>();
    private final List<String> results = new ArrayList<>();
    /**
     * Swapped to a cancel status in a test, so the login target answers without logging in.
     */
    private String loginAnswer = "{\"status\":\"success\"}";
    private Activity activity;

    @Before
    public void setUp() {
        TrinityManage.getInstance().setBaseUrl(TestApp.backend.baseUrl());
        NeutronConfigManage.getInstance().updateConfig(TABLE);
        // This callback returns no intent, so nothing is started for login; it answers through the
        // bundle's callback instead.
        NeutronManage.getInstance().registerCallback("auth-test-login", bundle -> {
            opened.add(bundle.getSource());
            if (loginAnswer.contains("success")) {
                UserManager.getInstance().login(7, "n", "13800000000", "token-7", "refresh-7");
            }
            bundle.getCallBack().onDone(loginAnswer);
            return null;
        });
        NeutronManage.getInstance().registerCallback("auth-test-page", bundle -> {
            opened.add(bundle.getSource());
            return new Intent(bundle.getActivity(), Activity.class);
        });
        AuthManager.getInstance().init();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // AuthConfigManager is a singleton, so configs loaded in one test are cleared before the
        // next.
        AuthConfigManager.getInstance().clear();
    }

    private void open(String url) {
        // Every answer the starter gives the caller is added to results.
        NeutronProviders.getStarter(activity).start(url, activity, TestApp.answersTo(results));
    }

    @Test
    public void needLoginRouteLogsInFirstUnlessLoggedIn() {
        // Logged out, the needLogin route opens the login route first, which logs in, then the
        // page, which starts an activity.
        open("nt://auth-test/mine");
        assertEquals(Arrays.asList("nt://sdk-user/login", "nt://auth-test/mine"), opened);
        assertTrue(shadowOf(activity).getNextStartedActivity() != null);

        opened.clear();
        // Now logged in, only the page is opened.
        open("nt://auth-test/mine");
        assertEquals(Collections.singletonList("nt://auth-test/mine"), opened);

        opened.clear();
        UserManager.getInstance().logout();
        shadowOf(activity).clearNextStartedActivities();
        // With login cancelled, the page is never reached and nothing starts. The caller gets two
        // empty answers and then a refusal message.
        loginAnswer = "{\"status\":\"cancel\"}";
        open("nt://auth-test/mine");
        assertEquals(Collections.singletonList("nt://sdk-user/login"), opened);
        assertEquals(Arrays.asList("", "", "用户未登录"), results);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void needAuthRouteOpensOnlyForAGrantedPageAndClosesAfterLogout() {
        UserManager.getInstance().login(7, "n", "13800000000", "token-7", "refresh-7");
        // Auth configs load asynchronously, so the wait ends only when both the auth state and
        // getWaxToSubject are set.
        AuthManager.getInstance().loadAuthConfigs();
        TestApp.await(() -> AuthConfigManager.getInstance().getAuthState() != null && AuthConfigManager.getInstance().getWaxToSubject() != null);

        // The unmapped route needs auth, but its target is outside the loaded grant, so the caller
        // gets the refusal and nothing opens. The granted service page does open.
        open("nt://auth-test/unmapped");
        assertEquals(Collections.singletonList("授权数据超出调用范围，无法使用"), results);
        open("nt://a-elvivik-service-sdk/service_page");
        assertEquals(Collections.singletonList("nt://a-elvivik-service-sdk/service_page"), opened);
        Intent page = shadowOf(activity).getNextStartedActivity();

        // After logout through the auth launcher's host callback, recreating the already-started
        // service page shows the refusal as a toast and finishes it. The original activity stays
        // open.
        new AuthSDKLauncher().getHostLifecycleCallback().onLogout();
        Activity reopened = Robolectric.buildActivity(Activity.class, page).create().get();
        assertEquals("授权数据超出调用范围，无法使用", ShadowToast.getTextOfLatestToast());
        assertTrue(reopened.isFinishing());
        assertFalse(activity.isFinishing());
    }
}
