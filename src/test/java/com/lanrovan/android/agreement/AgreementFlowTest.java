/*
 * Exercises AgreementDialogUtil.showAgreementIfNeeded, which weighs the version saved under
 * SP_AGREEMENT_KEY and the login state against the backend's version, 2. Depending on these it
 * either calls its callback at once or shows an AgreementDialog whose btn_know calls it. The work
 * finishes asynchronously against TestApp.backend, so each outcome is awaited. The last test goes
 * straight to AgreementUtil.showAgreementDialog with a host that makes the fetch fail.
 */
package com.lanrovan.android.agreement;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.widget.TextView;

import com.android.wacai.webview.WebViewActivity;
import com.lanrovan.android.afuchaapp.TestApp;
import com.lanrovan.android.afuchaapp.utils.AgreementDialogUtil;
import com.lanrovan.android.dj.storage.DJStorageSDK;
import com.lanrovan.android.loginregistersdk.LrConfig;
import com.lanrovan.android.loginregistersdk.UserManager;
import com.normetix.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AgreementFlowTest {
    @Rule
    public final TestRule services = TestApp.services();
    /**
     * Counts callback calls. JUnit makes a new instance per test, so the count starts at 0 each
     * time.
     */
    private int agreed;
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void newerVersionWhenLoggedInShowsTheDialogUntilIKnow() {
        UserManager.getInstance().login(7, "n", "13800000000", "token-7", "r");
        // The saved version 1 is below the backend's 2, so a logged-in user gets the dialog.
        DJStorageSDK.putInt("SP_AGREEMENT_KEY", 1);

        // the backend's agreement version is 2
        AgreementDialogUtil.showAgreementIfNeeded(activity, () -> agreed++);
        TestApp.await(() -> ShadowDialog.getLatestDialog() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog && dialog.isShowing());
        assertEquals(0, agreed);
        // The saved version is already 2 while the dialog is up and the callback has not run, so
        // the new version is stored before the user confirms.
        assertEquals(2, DJStorageSDK.getInt("SP_AGREEMENT_KEY"));
        TextView content = (TextView) dialog.findViewById(R.id.agreement_content);
        Spanned text = (Spanned) content.getText();
        // The first NoLineClickSpan covers the privacy policy title. Clicking it opens
        // WebViewActivity on the backend's base URL plus /pages/agreement/privacy.
        NoLineClickSpan[] links = text.getSpans(0, text.length(), NoLineClickSpan.class);
        assertEquals("《隐私权政策》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(content);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(TestApp.backend.baseUrl() + "/pages/agreement/privacy", page.getStringExtra("url"));

        // btn_know closes the dialog and runs the callback exactly once.
        dialog.findViewById(R.id.btn_know).performClick();
        TestApp.await(() -> agreed == 1);
        assertFalse(dialog.isShowing());
        assertEquals(1, agreed);
    }

    @Test
    public void loggedOutOrKnownVersionAgreesAtOnce() {
        // Logged out, a newer version is left for the user's login.
        AgreementDialogUtil.showAgreementIfNeeded(activity, () -> agreed++);
        // Logged out, the callback runs with no dialog and nothing saved (0). After login, the
        // same call shows the dialog, and btn_know takes agreed to 2.
        TestApp.await(() -> agreed == 1);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, DJStorageSDK.getInt("SP_AGREEMENT_KEY"));
        UserManager.getInstance().login(7, "n", "13800000000", "token-7", "r");
        AgreementDialogUtil.showAgreementIfNeeded(activity, () -> agreed++);
        TestApp.await(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_know).performClick();
        TestApp.await(() -> agreed == 2);

        // With 2 saved, the third call agrees at once, so the whole test shows just one dialog.
        AgreementDialogUtil.showAgreementIfNeeded(activity, () -> agreed++);
        TestApp.await(() -> agreed == 3);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(2, DJStorageSDK.getInt("SP_AGREEMENT_KEY"));
    }

    @Test
    public void aFailedAgreementFetchAnswersTheRoute() {
        // Moving LrConfig.host under /none makes the agreement fetch fail. The route callback
        // still gets exactly one answer, and no dialog appears.
        LrConfig.host = TestApp.backend.baseUrl() + "/none";
        List<String> answers = new ArrayList<>();
        AgreementUtil.showAgreementDialog(activity, TestApp.answersTo(answers));
        TestApp.await(() -> answers.size() == 1);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
