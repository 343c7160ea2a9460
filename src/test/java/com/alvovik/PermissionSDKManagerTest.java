/*
 * Drives PermissionSDKManager.requestPermissions under Robolectric through whole permission
 * rounds. Each round starts the app's request, builds the activity AndPermission launched, answers
 * every requested permission alike and lets the delayed result arrive. The first test checks how
 * denials lead to the settings dialog and what a grant of the phone-state permission records. The
 * second checks that a denial still pending is asked again along with later requests until it is
 * granted.
 */
package com.alvovik;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.alvovik.permisssion.PermissionDialog;
import com.lanrovan.android.skyline.Skyline;
import com.lanrovan.lib.common.sdk.SDKManager;
import com.yanzhenjie.permission.runtime.Runtime;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionSDKManagerTest {
    private static final String PHONE = Manifest.permission.READ_PHONE_STATE;
    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final String LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    private Activity activity;

    @Test
    public void aDenialIsAskedAgainThenAPermanentOneShowsTheDialogAndAGrantSetsTheDeviceId() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With the rationale flag set, a denial counts as one that may be asked again, so no
        // dialog follows it.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(PHONE, true);
        ask(false);
        assertNull(ShadowDialog.getLatestDialog());
        // The retry: now denied for good, which only the next request turns into the dialog.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(PHONE, false);
        ask(false);
        assertNull(ShadowDialog.getLatestDialog());
        ask(false);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The device id is set before the grant so the grant path has an id to read and store.
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("865432010012345");
        ask(true);
        assertEquals("865432010012345", SDKManager.getInstance().getDeviceId());
        List<JSONObject> events = Skyline.getEvents();
        JSONObject granted = events.get(events.size() - 1);
        assertEquals("readphonestate_permission_granted", granted.getString("event"));
        assertEquals("true", granted.getJSONObject("properties").getString("isDeviceIdChanged"));
    }

    @Test
    public void pendingDenialsAreAskedWithTheCallersPermissionsAndAGrantClearsThem() throws Exception {
        // The app's manifest declares one runtime permission; AndPermission asks only for declared ones.
        Field declared = Runtime.class.getDeclaredField("sManifestPermissions");
        declared.setAccessible(true);
        // Setting the manifest list to these three makes AndPermission treat each as declared and
        // ask for it.
        declared.set(null, Arrays.asList(PHONE, CAMERA, LOCATION));
        try {
            askWithOthers();
        } finally {
            // Cleared in finally so the forced list never outlives this test, even when an
            // assertion fails.
            declared.set(null, null);
        }
    }

    private void askWithOthers() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(PHONE, true);
        ask(false);
        // Asking for the camera also asks again for the phone-state permission denied in the round
        // before.
        assertEquals(Arrays.asList(PHONE, CAMERA), ask(false, CAMERA));
        // Both denied for good: the next round shows the dialog for them.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(PHONE, false);
        ask(false, CAMERA);
        ask(false, CAMERA);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionDialog);

        // Granted in the settings, then asked with another permission: once granted, none is pending.
        shadowOf(activity.getApplication()).grantPermissions(PHONE);
        ask(true, CAMERA);
        // Only the location permission is asked for, so no earlier denial is still pending after
        // the grant.
        assertEquals(Arrays.asList(LOCATION), ask(true, LOCATION));
    }

    private void ask(boolean allow) throws Exception {
        ask(allow, PHONE);
    }

    /** The app asks; AndPermission's activity puts the question and the user answers: what it asked. */
    private List<String> ask(boolean allow, String permission) throws Exception {
        PermissionSDKManager.requestPermissions(activity, new String[]{permission});
        // The intent AndPermission started is consumed here, so each round reads its own; without
        // one the next line fails.
        Intent question = shadowOf(activity).getNextStartedActivity();
        // The activity class is loaded from the intent's component and built with that intent, so
        // it sees the request's extras.
        Activity asking = Robolectric.buildActivity(Class.forName(question.getComponent().getClassName()).asSubclass(Activity.class), question).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        if (allow) {
            // Granting in the shadow application before the result is delivered makes later
            // permission checks see the grant.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        // Every requested permission gets the same answer, so a round is all granted or all
        // denied.
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // AndPermission reads the outcome 100 ms later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Returning what was asked lets the second test check which pending permissions were
        // included.
        return Arrays.asList(request.requestedPermissions);
    }
}
