package com.lanrovan.android.agreement;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.widget.TextView;

import com.android.wacai.webview.WebViewActivity;
import com.lanrovan.android.afuchaapp.MyHostInfoExtractor;
import com.lanrovan.android.afuchaapp.utils.AgreementDialogUtil;
import com.lanrovan.android.dj.storage.DJStorageSDK;
import com.lanrovan.android.loginregistersdk.UserManager;
import com.lanrovan.android.neutron.NeutronConfigManage;
import com.lanrovan.android.neutron.NeutronManage;
import com.lanrovan.android.neutron.router.INeutronCallBack;
import com.lanrovan.lib.common.sdk.SDKManager;
import com.normetix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AgreementFlowTest {
    private static final String PRIVACY_URL = "https://example.com/privacy.html";
    private int serverVersion;
    private int agreed;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        SDKManager.getInstance().init(RuntimeEnvironment.getApplication(), new MyHostInfoExtractor(), null);
        NeutronConfigManage.getInstance().loadConfig();
        // The sign-in service's two routes answer as it does; the agreement routes reach their
        // service as the generated route table would.
        AgreementNeutronService service = new AgreementNeutronService();
        NeutronManage.getInstance().registerCallback("native", bundle -> {
            String source = bundle.getSource();
            INeutronCallBack callBack = bundle.getCallBack();
            if (source.endsWith("/getPrivacyAgreementVersion")) {
                callBack.onDone("{\"version\":" + serverVersion + "}");
            } else if (source.endsWith("/getAgreements")) {
                callBack.onDone("{\"data\":{\"agreements\":[{\"agreementType\":\"0\",\"offlinePath\":\"https://example.com/user.html\"},"
                        + "{\"agreementType\":\"1\",\"offlinePath\":\"" + PRIVACY_URL + "\"}]}}");
            } else if (source.endsWith("/should_show_agreement")) {
                service.shouldShowAgreementDialog(bundle.getActivity(), null, callBack);
            } else if (source.endsWith("/show_agreement_dialog")) {
                service.showAgreementDialog(bundle.getActivity(), null, callBack);
            }
            return null;
        });
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        NeutronManage.getInstance().registerCallback("native", null);
        UserManager.getInstance().logout();
    }

    @Test
    public void newerVersionWhenLoggedInShowsTheDialogUntilIKnow() {
        UserManager.getInstance().login(7, "n", "13800000000", "token-7", "r");
        DJStorageSDK.putInt("SP_AGREEMENT_KEY", 1);
        serverVersion = 2;

        AgreementDialogUtil.showAgreementIfNeeded(activity, () -> agreed++);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog && dialog.isShowing());
        assertEquals(0, agreed);
        assertEquals(2, DJStorageSDK.getInt("SP_AGREEMENT_KEY"));
        TextView content = (TextView) dialog.findViewById(R.id.agreement_content);
        Spanned text = (Spanned) content.getText();
        NoLineClickSpan[] links = text.getSpans(0, text.length(), NoLineClickSpan.class);
        assertEquals("《隐私权政策》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(content);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(PRIVACY_URL, page.getStringExtra("url"));

        dialog.findViewById(R.id.btn_know).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, agreed);
    }

    @Test
    public void knownVersionOrLoggedOutAgreesAtOnce() {
        serverVersion = 3;
        // Logged out, a newer version is only stored.
        AgreementDialogUtil.showAgreementIfNeeded(activity, () -> agreed++);
        UserManager.getInstance().login(7, "n", "13800000000", "token-7", "r");
        AgreementDialogUtil.showAgreementIfNeeded(activity, () -> agreed++);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(2, agreed);
        assertEquals(3, DJStorageSDK.getInt("SP_AGREEMENT_KEY"));
    }
}
