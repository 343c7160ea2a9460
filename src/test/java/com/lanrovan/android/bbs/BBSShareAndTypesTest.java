package com.lanrovan.android.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrovan.android.backend.BackendServer;
import com.lanrovan.android.afuchaapp.TestApp;
import com.lanrovan.android.bbs.lib.profession.remote.vo.BBSQuestionType;
import com.lanrovan.android.bbs.lib.profession.share.BBSShareDialog;
import com.lanrovan.android.bbs.nano.tips.post.question.BBSChooseQuestionTypeActivity;
import com.lanrovan.android.bbs.sdk.webview.BBSSurveyActive;
import com.lanrovan.android.bbs.sdk.webview.SdkBbs2_ComLanrovanAndroidBbsSdkWebview_GeneratedWaxDim;
import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.dj.storage.DJStorageSDK;
import com.lanrovan.android.nativeqs.NativeQS;
import com.lanrovan.android.neutronbridge.NeutronProviders;
import com.normetix.BuildConfig;
import com.normetix.NormeTix_ComNormetix_GeneratedWaxDim;
import com.soltabex.share.ShareSdkNeutronService;
import com.soltabex.share.SdkShare_ComLanrovan365Share_GeneratedWaxDim;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class BBSShareAndTypesTest {
    @Rule
    public final TestRule wholeApp = TestApp.wholeApp();

    @Test
    public void shareRouteShowsTheDialogAndTheChosenPlatformShares() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> answers = new ArrayList<>();
        // Two platform codes, 1 and 3, are requested; the dialog shows the title first and then
        // one entry per platform.
        JSONObject share = new JSONObject().put("title", "养老金怎么领").put("link", "http://127.0.0.1/app/thread?tid=3")
                .put("platforms", new JSONArray().put(1).put(3));
        // The JSON is flattened into the route's query string by NativeQS.stringify; answersTo
        // collects each reply the route sends as a string.
        NeutronProviders.getStarter(activity).start("nt://sdk-bbs2/share?" + NativeQS.stringify(share), activity, TestApp.answersTo(answers));
        TestApp.await(() -> ShadowDialog.getLatestDialog() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BBSShareDialog);
        assertEquals("养老金怎么领", shadowOf(dialog).getTitle().toString());
        // The dialog's content frame holds one LinearLayout whose children are the title and the
        // platform entries.
        LinearLayout platforms = (LinearLayout) ((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // Three children: index 0 the title, index 1 platform 1, index 2 platform 3, which is why
        // index 2 carries the QQ label.
        assertEquals(3, platforms.getChildCount());
        assertEquals("养老金怎么领", ((TextView) platforms.getChildAt(0)).getText().toString());
        assertEquals("QQ好友", ((TextView) platforms.getChildAt(2)).getText().toString());

        // Tapping platform 3 answers success with platform 3 and dismisses the dialog.
        platforms.getChildAt(2).performClick();
        TestApp.await(() -> !answers.isEmpty());
        assertEquals("{\"status\":\"success\",\"platform\":3}", answers.get(0));
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void questionTypesThreeARowAndTheTappedOneReturns() throws Exception {
        // a load that fails closes the screen with its toast
        BackendServer stopped = BackendServer.start(0);
        DJStorageSDK.putString("KEY_URL", stopped.baseUrl());
        stopped.stop();
        // createIntent is given null for its second argument.
        ActivityController<BBSChooseQuestionTypeActivity> failed = Robolectric.buildActivity(BBSChooseQuestionTypeActivity.class,
                BBSChooseQuestionTypeActivity.createIntent(TestApp.app, null)).setup();
        TestApp.await(() -> failed.get().isFinishing());
        // A failed load finishes the screen with RESULT_CANCELED and a network-error toast.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(failed.get()).getResultCode());
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());

        // Points KEY_URL back at the live backend so this screen and later tests load normally.
        DJStorageSDK.putString("KEY_URL", TestApp.backend.baseUrl());
        BBSChooseQuestionTypeActivity screen = Robolectric.buildActivity(BBSChooseQuestionTypeActivity.class,
                BBSChooseQuestionTypeActivity.createIntent(TestApp.app, null)).setup().get();
        LinearLayout content = screen.findViewById(R.id.linear_content);
        TestApp.await(() -> content.getChildCount() > 0);
        // The backend's five types are laid out three per row: five items make two rows, holding 3
        // and 2.
        assertEquals(2, content.getChildCount());
        assertEquals(3, ((LinearLayout) content.getChildAt(0)).getChildCount());
        LinearLayout secondRow = (LinearLayout) content.getChildAt(1);
        assertEquals(2, secondRow.getChildCount());

        // The first item of the second row is the fourth type overall; tapping it sets RESULT_OK
        // with that type under SELECTED_TYPE and finishes the screen.
        secondRow.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        BBSQuestionType.DataBean chosen = (BBSQuestionType.DataBean) shadowOf(screen).getResultIntent().getSerializableExtra("SELECTED_TYPE");
        assertEquals("养老退休", chosen.name);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void waxDimsRegisterTheirClassesWithModuleAndVersion() {
        // getWaxInfo is looked up by the fully qualified class name the dim registered.
        WaxInfo survey = new SdkBbs2_ComLanrovanAndroidBbsSdkWebview_GeneratedWaxDim().getWaxInfo(BBSSurveyActive.class.getName());
        assertEquals("sdk-bbs2", survey.module);
        assertEquals("9.2.0", survey.version);
        WaxInfo share = new SdkShare_ComLanrovan365Share_GeneratedWaxDim().getWaxInfo(ShareSdkNeutronService.class.getName());
        assertEquals("sdk-share", share.module);
        // For this dim only a non-null result is checked, not its module or version.
        assertTrue(new NormeTix_ComNormetix_GeneratedWaxDim().getWaxInfo(BuildConfig.class.getName()) != null);
    }
}
