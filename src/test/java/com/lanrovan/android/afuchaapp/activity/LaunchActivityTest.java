/*
 * Drives LaunchActivity inside the fully started app. One test launches it with push extras and no
 * phone-state permission, grants the permission through its permission view, and checks that the
 * extras reach MainActivity unchanged. The other logs in and grants the permission before launch,
 * then checks that a token refresh was routed and that DeepLinkActivity hands off to
 * LaunchActivity. Both tests run under TestApp's wholeApp rule, and use TestApp.settle and
 * TestApp.await to let pending work run before checking.
 */
package com.lanrovan.android.afuchaapp.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.alvovik.permisssion.PermissionSDKView;
import com.lanrovan.android.afuchaapp.MainActivity;
import com.lanrovan.android.afuchaapp.R;
import com.lanrovan.android.afuchaapp.TestApp;
import com.lanrovan.android.loginregistersdk.UserManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric's lazy application loading waits until a test first touches the Application before
 * creating it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LaunchActivityTest {
    @Rule
    public final TestRule wholeApp = TestApp.wholeApp();

    @Test
    public void withoutThePhonePermissionItsViewAsksAndOnceGrantedMainOpensWithThePush() {
        // Each of these four extras is compared later against MainActivity's intent, so none may
        // be dropped or renamed on the way.
        Intent push = new Intent(TestApp.app, LaunchActivity.class).putExtra("PUSH_URL", "elvivik://FundSearchPage")
                .putExtra("PUSH_UUID", "u1").putExtra("PUSH_TITTLE", "T").putExtra("IS_FROM_SERVICE", true);
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class, push).setup();
        // Lets queued work run, so the permission view is attached before the grant button is
        // looked up.
        TestApp.settle();
        View grant = launch.get().findViewById(R.id.permission_grant);
        // The grant button sits inside a PermissionSDKView, which shows the missing permission
        // stopped the launch at the permission screen; the activity must not be finishing yet.
        assertTrue(grant.getParent() instanceof PermissionSDKView);
        assertFalse(launch.get().isFinishing());

        grant.performClick();
        // AndPermission asks from its own activity
        assertTrue(shadowOf(TestApp.app).getNextStartedActivity().getComponent().getClassName().startsWith("com.yanzhenjie.permission"));
        // The test grants the permission on the shadow application, then cycles pause and resume
        // to bring LaunchActivity back with the permission held. The await then returns once it
        // finishes.
        shadowOf(TestApp.app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        launch.pause().resume();
        TestApp.await(() -> launch.get().isFinishing());

        // The next intent LaunchActivity started must target MainActivity, with each push extra
        // holding the value given at launch.
        Intent main = shadowOf(launch.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("elvivik://FundSearchPage", main.getStringExtra("PUSH_URL"));
        assertEquals("u1", main.getStringExtra("PUSH_UUID"));
        assertEquals("T", main.getStringExtra("PUSH_TITTLE"));
        assertTrue(main.getBooleanExtra("IS_FROM_SERVICE", false));
    }

    @Test
    public void aLoggedInLaunchRefreshesTheTokenAndADeepLinkLaunches() {
        // With the user logged in and the permission granted before setup, no permission view
        // appears, and the launch routes the token refresh URL.
        UserManager.getInstance().login(7, "n", "13800000000", "token-7", "refresh-7");
        shadowOf(TestApp.app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertTrue(TestApp.ROUTED.contains("nt://sdk-user/refreshtoken"));
        assertTrue(launch.findViewById(R.id.permission_grant) == null);

        // DeepLinkActivity only forwards: it starts LaunchActivity and finishes itself.
        DeepLinkActivity link = Robolectric.buildActivity(DeepLinkActivity.class).setup().get();
        assertEquals(LaunchActivity.class.getName(), shadowOf(link).getNextStartedActivity().getComponent().getClassName());
        assertTrue(link.isFinishing());
    }
}
