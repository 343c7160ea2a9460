/*
 * Checks PermissionUtil.requestContactsPermissions with the contacts permission first denied and
 * then granted. The request goes through a fragment tagged "RxPermissions", whose result callback
 * the test invokes directly with a denial.
 */
package com.lanrovan.android.socialsecurity.support.nativeutils.permission;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PermissionUtilTest {

    @Test
    public void grantResolvesThePromiseAndDenialShowsTheSettingsDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] resolved = {false};

        PermissionUtil.requestContactsPermissions(activity, "需要通讯录权限", () -> resolved[0] = true);
        // Idling the main looper runs the posted request, which shows up as a started permission
        // activity that lists the asked permissions.
        ShadowLooper.idleMainLooper();
        // The system's permission dialog asks; the user denies.
        String[] asked = shadowOf(activity).getNextStartedActivity().getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(Manifest.permission.READ_CONTACTS, asked[0]);
        activity.getFragmentManager().findFragmentByTag("RxPermissions").onRequestPermissionsResult(
                1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        // After the denial the callback has not run, and an alert dialog shows the message passed
        // in.
        ShadowLooper.idleMainLooper();
        assertFalse(resolved[0]);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("需要通讯录权限", shadowOf(dialog).getMessage().toString());

        // With the permission granted beforehand, the second request resolves the callback without
        // any result being fed in.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        PermissionUtil.requestContactsPermissions(activity, "需要通讯录权限", () -> resolved[0] = true);
        ShadowLooper.idleMainLooper();
        assertTrue(resolved[0]);
    }
}
