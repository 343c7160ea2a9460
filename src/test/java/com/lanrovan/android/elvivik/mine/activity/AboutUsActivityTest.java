/*
 * Checks the about page under Robolectric. Its version label shows the version name after a "V "
 * prefix, and tapping the agreement row starts a page whose "url" extra is the test backend's
 * privacy-agreement path.
 */
package com.lanrovan.android.elvivik.mine.activity;

import android.app.Application;
import android.widget.TextView;

import com.afuchaminesdk.R;
import com.lanrovan.android.afuchaapp.TestApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AboutUsActivityTest {
    @Rule
    public final TestRule services = TestApp.services();

    @Test
    public void showsTheVersionNameAndOpensThePrivacyAgreement() {
        AboutUsActivity page = Robolectric.buildActivity(AboutUsActivity.class).setup().get();

        assertEquals("V 1.0.0", ((TextView) page.findViewById(R.id.mine_app_version)).getText().toString());
        page.findViewById(R.id.mine_agreement).performClick();
        // The start happens after the click returns, so the test waits for a started intent before
        // it reads one; getNextStartedActivity then consumes that intent.
        TestApp.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(TestApp.backend.baseUrl() + "/pages/agreement/privacy", shadowOf(page).getNextStartedActivity().getStringExtra("url"));
    }
}
