/*
 * Runs on a plain Application rather than the full app. The link processors are registered once
 * before any test, and raw push JSON is fed to PushSDK.onMessageArrived so the notifications it
 * posts can be inspected. Besides the notifications, the file checks the range of
 * NotificationIdCofig's id counter and how JumpLink opens an http(s) link, either in
 * WebViewActivity or in the browser.
 */
package com.lanrovan.android.afuchaapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.android.wacai.webview.WebViewActivity;
import com.lanrovan.android.pushsdk.PushSDK;
import com.lanrovan.lib.link.quick.JumpLink;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** LinkConfig's processors: an arriving push message becomes a notification; http(s) links open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushNotificationTest {
    /**
     * Static and run once per class, so each test sees the processors already registered.
     */
    @BeforeClass
    public static void register() {
        LinkConfig.registerUrlProcessors();
    }

    @Test
    public void eachRemindTypeShowsANotificationThatOpensLaunchActivityWithThePush() {
        Application app = RuntimeEnvironment.getApplication();
        // Sends remindType 1 to 5 with uuids u1 to u5, so each notification's tap intent can be
        // matched to its push by index.
        for (int type = 1; type <= 5; type++) {
            PushSDK.onMessageArrived(app, "{\"uuid\":\"u" + type + "\",\"title\":\"T\",\"content\":\"C\","
                    + "\"url\":\"elvivik://FundSearchPage\",\"remindType\":" + type + "}");
        }

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Expected defaults by remindType: 1 all, 2 sound, 3 vibrate, 4 lights, 5 none. Reading
        // shown by index assumes the notifications are listed in the order they were posted.
        int[] defaults = {Notification.DEFAULT_ALL, Notification.DEFAULT_SOUND, Notification.DEFAULT_VIBRATE, Notification.DEFAULT_LIGHTS, 0};
        for (int i = 0; i < 5; i++) {
            Notification n = shown.get(i);
            assertEquals(defaults[i], n.defaults);
            // The notification title is the app name, not the push's "T", which travels in the tap
            // intent as PUSH_TITTLE.
            assertEquals(app.getString(com.lanrovan.android.afuchaapp.R.string.app_name), n.extras.getString(Notification.EXTRA_TITLE));
            // The content intent is a PendingIntent, and its saved intent is what a tap would
            // start.
            Intent tap = shadowOf(n.contentIntent).getSavedIntent();
            assertEquals("com.lanrovan.android.afuchaapp.activity.LaunchActivity", tap.getComponent().getClassName());
            assertEquals("elvivik://FundSearchPage", tap.getStringExtra("PUSH_URL"));
            assertEquals("u" + (i + 1), tap.getStringExtra("PUSH_UUID"));
            assertEquals("T", tap.getStringExtra("PUSH_TITTLE"));
            assertTrue(tap.getBooleanExtra("IS_FROM_SERVICE", false));
        }
    }

    @Test
    public void notificationIdsRunFromTwoAndWrapBeforeAThousand() {
        // Over 1000 draws the largest id seen must be 999 and the id 1 must appear, so ids stay
        // below 1000 and come back round to 1.
        int max = 0;
        boolean wrapped = false;
        for (int i = 0; i < 1000; i++) {
            int id = NotificationIdCofig.nextNotificationId();
            max = Math.max(max, id);
            wrapped |= id == 1;
        }
        assertEquals(999, max);
        assertTrue(wrapped);
    }

    @Test
    public void httpLinkOpensAWebPageOrTheBrowserWhenAsked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The plain link opens WebViewActivity. With socialSecurityOpenBrowser=1, an ACTION_VIEW
        // intent carries the whole URL, flag included.
        JumpLink.open(activity, "https://127.0.0.1/a", null);
        JumpLink.open(activity, "https://127.0.0.1/b?socialSecurityOpenBrowser=1", null);

        // Most recent first.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://127.0.0.1/b?socialSecurityOpenBrowser=1"), browser.getData());
        assertEquals(WebViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
