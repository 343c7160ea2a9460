/*
 * Exercises the router against a small route table instead of the app's. Each route's targetType
 * selects a callback registered in setUp; the callback records the URL it got and then returns an
 * intent, returns a fragment, or answers through the bundle's callback. Outcomes land in results
 * through onDone or onError. The tests cover the three target kinds, rejected URLs, chained
 * rewrites, a lifecycle that refuses one route, and the switch from the shipped table to a written
 * router file.
 */
package com.lanrovan.android.neutron;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.lanrovan.android.afuchaapp.TestApp;
import com.lanrovan.android.neutron.lifecycle.NeutronContext;
import com.lanrovan.android.neutron.lifecycle.NeutronLifecycleManager;
import com.lanrovan.android.neutron.router.ErrorInfo;
import com.lanrovan.android.neutron.router.INeutronCallBack;
import com.lanrovan.android.neutron.router.INeutronViewCallback;
import com.lanrovan.android.neutron.router.NeutronError;
import com.lanrovan.android.neutron.tree.NeutronTree;
import com.lanrovan.android.neutron.utils.FileUtils;
import com.lanrovan.android.neutronbridge.NeutronProviders;
import com.lanrovan.lib.common.sdk.SDKManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
// A plain Application: the router needs none of the app's start-up.
@Config(application = Application.class)
public class NeutronRouteTest {
    /**
     * The table has one route per target type plus a gated copy of the intent route. The two
     * rewrites chain, old to mid and then mid to test, so an old URL reaches the table only if
     * both run in that order.
     */
    private static final String TABLE = "{\"router\": ["
            + "{\"source\": \"nt://test/page\", \"target\": \"test_page_1\", \"targetType\": \"test-intent\"},"
            + "{\"source\": \"nt://test/tab\", \"target\": \"test_tab_1\", \"targetType\": \"test-fragment\"},"
            + "{\"source\": \"nt://test/data\", \"target\": \"test_data_1\", \"targetType\": \"test-string\"},"
            + "{\"source\": \"nt://test/gated\", \"target\": \"test_gated_1\", \"targetType\": \"test-intent\"}],"
            + "\"rewrite\": [{\"from\": \"^nt://old/\", \"to\": \"nt://mid/\"}, {\"from\": \"^nt://mid/\", \"to\": \"nt://test/\"}]}";

    /**
     * Holds the URLs seen by the registered callbacks; it stays empty when a route fails before
     * reaching its target.
     */
    private final List<String> targets = new ArrayList<>();
    /**
     * Holds what reached onDone or onError, in call order; each error is kept as the NeutronError
     * instance itself.
     */
    private final List<Object> results = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        NeutronConfigManage.getInstance().updateConfig(TABLE);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // test-intent returns an intent aimed at a plain Activity, built from the bundle's
        // activity.
        NeutronManage.getInstance().registerCallback("test-intent", bundle -> {
            targets.add(bundle.getURL().toString());
            return new Intent(bundle.getActivity(), Activity.class);
        });
        NeutronManage.getInstance().registerFragmentCallback("test-fragment", bundle -> {
            targets.add(bundle.getURL().toString());
            return new Fragment();
        });
        NeutronManage.getInstance().registerCallback("test-string", bundle -> {
            targets.add(bundle.getURL().toString());
            // test-string answers through the bundle's callback and returns no intent.
            bundle.getCallBack().onDone("{\"status\":\"success\"}");
            return null;
        });
    }

    @After
    public void tearDown() throws Exception {
        TestApp.reset();
    }

    private INeutronCallBack callBack() {
        return new INeutronCallBack() {
            @Override
            public void onDone(String result) {
                results.add(result);
            }

            @Override
            public void onError(NeutronError error) {
                results.add(error);
            }
        };
    }

    @Test
    public void intentTargetStartsFromTheBundleActivityAndJoinsTheTree() {
        NeutronProviders.getStarter(activity).start("nt://test/page?id=7", activity, callBack());

        // NEUTRON_SOURCE_ID in the started intent is the id of the tree node made for this route;
        // the node is named after the URL path, "page", and hangs directly from the root.
        Intent started = shadowOf(activity).getNextStartedActivity();
        String nodeId = started.getStringExtra("NEUTRON_SOURCE_ID");
        assertEquals("page", NeutronTree.getInstance().getNode(nodeId).page.name);
        assertSame(NeutronTree.getInstance().getRoot(), NeutronTree.getInstance().getNode(nodeId).parent);
        // the opened page answers the callback with an empty string
        assertEquals("", results.get(0));
    }

    @Test
    public void fragmentTargetReachesTheViewCallback() {
        List<Fragment> fragments = new ArrayList<>();
        NeutronProviders.getStarter(activity).fetchFragment("nt://test/tab", activity, new INeutronViewCallback() {
            @Override
            public void onDone(Fragment fragment) {
                fragments.add(fragment);
            }

            @Override
            public void onError(NeutronError error) {
                results.add(error);
            }
        });

        assertEquals(1, fragments.size());
        // The fragment carries the same source id, but in its arguments rather than in an intent.
        assertTrue(fragments.get(0).getArguments().containsKey("NEUTRON_SOURCE_ID"));
        assertTrue(results.isEmpty());
    }

    @Test
    public void stringResultReachesOnDone() {
        NeutronProviders.getStarter(activity).start("nt://test/data", activity, callBack());

        assertEquals("{\"status\":\"success\"}", results.get(0));
    }

    @Test
    public void badUrlsEndInOnErrorAndOpenNothing() throws Exception {
        assertRouteError("https://test/page", ErrorInfo.URL_ERROR);
        // %zz is not a valid percent escape, so the query cannot be decoded.
        assertRouteError("nt://test/page?id=%zz", ErrorInfo.URL_PARAMETER_ERROR);
        assertRouteError("nt://test/missing", ErrorInfo.TARGET_NOT_IMPLEMENT);
        // before any config is loaded
        Field config = NeutronConfigManage.class.getDeclaredField("config");
        config.setAccessible(true);
        config.set(NeutronConfigManage.getInstance(), null);
        assertRouteError("nt://test/page", ErrorInfo.TARGET_NOT_IMPLEMENT);
        NeutronConfigManage.getInstance().updateConfig(TABLE);
    }

    /**
     * Clears results first so only this URL's outcome is read, then expects the exact error code
     * and message, no callback reached, and no activity started.
     */
    private void assertRouteError(String url, ErrorInfo expected) {
        results.clear();
        NeutronProviders.getStarter(activity).start(url, activity, callBack());

        assertEquals(expected.getCode(), ((NeutronError) results.get(0)).getCode());
        assertEquals(expected.getMessage(), ((NeutronError) results.get(0)).getMessage());
        assertTrue(targets.isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rewriteRulesApplyInOrder() {
        NeutronProviders.getStarter(activity).start("nt://old/page?id=7", activity, callBack());

        assertEquals("nt://test/page?id=7", targets.get(0));
    }

    @Test
    public void aFailingLifecycleStopsTheRoute() {
        NeutronError denied = new NeutronError(1001, "denied");
        // Refuses only the gated route, and only at the BEFORE_TARGET stage; every other stage
        // succeeds with the stage's name.
        NeutronLifecycleManager.register(context -> "nt://test/gated".equals(context.source)
                && context.lifecycleType == NeutronContext.LifecycleType.BEFORE_TARGET
                ? Observable.<String>error(denied) : Observable.just(context.lifecycleType.name()));

        NeutronProviders.getStarter(activity).start("nt://test/gated", activity, callBack());
        NeutronProviders.getStarter(activity).start("nt://test/page", activity, callBack());

        // Only the page route reached a target: the gated route ended with the very error the
        // lifecycle emitted, while the second route went on with the same lifecycle still
        // registered.
        assertEquals(2, results.size());
        assertSame(denied, results.get(0));
        assertEquals(1, targets.size());
    }

    @Test
    public void shippedTableServesTheAppUrlsUntilARouterFileIsWritten() throws Exception {
        // The SDK manager is given the application before any table is loaded.
        SDKManager.getInstance().init(RuntimeEnvironment.getApplication(), null, null);
        NeutronManage router = NeutronManage.getInstance();

        // With no router file written yet, the shipped table answers: the app's home, service,
        // mine and feedback URLs resolve, and an unlisted one does not.
        NeutronConfigManage.getInstance().loadConfig();
        assertEquals("a-elvivik-home_message_tab_1567650722177_1", router.findTargetCode("nt://a-elvivik-home/message_tab"));
        assertTrue(router.canRoute("nt://a-elvivik-service-sdk/service_page"));
        assertTrue(router.canRoute("nt://a-elvivik-mine-sdk/mine_page"));
        assertTrue(router.canRoute("nt://ss-feedback-sdk/feed-back?relativePath=/dj/comment/v1/add"));
        assertFalse(router.canRoute("nt://sdk-bbs2/nickName"));

        FileUtils.writeFile(TABLE.getBytes(), FileUtils.getRouterFile());
        NeutronConfigManage.getInstance().loadConfig();
        assertFalse(router.canRoute("nt://a-elvivik-home/message_tab"));
        assertTrue(router.canRoute("nt://old/page"));
    }
}
