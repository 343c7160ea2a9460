package com.lanrovan.android.elvivik.mine.activity;

import android.app.Application;
import android.widget.TextView;

import com.afuchaminesdk.R;
import com.lanrovan.android.elvivik.ModulesTestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AboutUsActivityTest {
    private ModulesTestApp app;

    @Before
    public void setUp() throws Exception {
        app = new ModulesTestApp();
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void showsTheVersionNameAndOpensThePrivacyAgreement() {
        AboutUsActivity page = Robolectric.buildActivity(AboutUsActivity.class).setup().get();

        assertEquals("V 1.0.0", ((TextView) page.findViewById(R.id.mine_app_version)).getText().toString());
        page.findViewById(R.id.mine_agreement).performClick();
        assertTrue(app.opened.contains("nt://dj-agreement-sdk/jump_to_private_agreement"));
    }
}
