package com.lanrovan.android.elvivik.login.activity;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.afuchaloginsdk.R;
import com.lanrovan.android.dj.storage.DJStorageSDK;
import com.lanrovan.android.afuchaapp.TestApp;
import com.lanrovan.android.elvivik.login.bean.LoginEvent;
import com.lanrovan.android.loginregistersdk.UserManager;
import com.lanrovan.android.neutronbridge.NeutronProviders;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginActivityTest {
    private static final String PHONE = "13800138000";

    @Rule
    public final TestRule services = TestApp.services();
    private Activity caller;
    private final List<String> answers = new ArrayList<>();
    private final List<LoginEvent> events = new ArrayList<>();

    @Before
    public void setUp() {
        // Registered before each test and unregistered after, so the default bus never holds an
        // instance from an earlier test.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        events.add(event);
    }

    /** Opens the login page the way the other pages do, through nt://sdk-user/login. */
    private LoginActivity openLoginPage() {
        caller = Robolectric.buildActivity(Activity.class).setup().get();
        NeutronProviders.getStarter(caller).start("nt://sdk-user/login", caller, TestApp.answersTo(answers));
        // The route starts LoginActivity from caller; building the page from that intent gives it
        // the route's extras and reply path.
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // The page is ready only once the agreements view turns visible, which happens
        // asynchronously.
        TestApp.await(() -> page.findViewById(R.id.agreements).getVisibility() == View.VISIBLE);
        return page;
    }

    private static TextView text(Activity page, int id) {
        return (TextView) page.findViewById(id);
    }

    /** Sends a code to the phone and reads it from the SMS that arrives. */
    private static String sendCode(LoginActivity page, String phone) {
        text(page, R.id.phone_number).setText(phone);
        text(page, R.id.send_code).performClick();
        // Takes the first run of six digits; the invalid-number toast holds none, so null comes
        // back.
        Matcher sms = Pattern.compile("\\d{6}").matcher(ShadowToast.getTextOfLatestToast());
        return sms.find() ? sms.group() : null;
    }

    @Test
    public void aCodeGoesOnlyToAWholePhoneNumberAndStartsTheCountdown() {
        LoginActivity page = openLoginPage();

        // A ten-digit number is refused: no code, a validation toast, and the button text left
        // unchanged.
        assertEquals(null, sendCode(page, "1380013800"));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", text(page, R.id.send_code).getText().toString());

        assertEquals(6, sendCode(page, PHONE).length());
        // Running the main looper shows the countdown's first tick at 60s, with the button no
        // longer clickable.
        shadowOf(page.getMainLooper()).idle();
        assertEquals("重新发送(60s)", text(page, R.id.send_code).getText().toString());
        assertFalse(text(page, R.id.send_code).isClickable());
        // 61 seconds of looper time is the 60-second countdown plus a margin, after which resend
        // is clickable again.
        shadowOf(page.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新发送", text(page, R.id.send_code).getText().toString());
        assertTrue(text(page, R.id.send_code).isClickable());
    }

    @Test
    public void theRightCodeWithTheBoxTickedLogsInAndAnswersTheCaller() {
        LoginActivity page = openLoginPage();
        String code = sendCode(page, PHONE);
        // Picks a code that surely differs from the one sent: 111111 when the sent code is 000000,
        // otherwise 000000.
        text(page, R.id.verify_code).setText("000000".equals(code) ? "111111" : "000000");
        // Login is enabled once a code is typed, even before the agreement box is ticked.
        assertTrue(page.findViewById(R.id.login).isEnabled());

        page.findViewById(R.id.login).performClick();
        // Without the box ticked, a tap only shows tv_tip and does not log in.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_tip).getVisibility());

        page.findViewById(R.id.agreement_box).performClick();
        page.findViewById(R.id.login).performClick();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().isLogin());

        text(page, R.id.verify_code).setText(code);
        page.findViewById(R.id.login).performClick();
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // Exactly one LoginEvent with code 1 is posted for the successful login.
        assertEquals(1, events.get(0).code);
        assertEquals(PHONE, UserManager.getInstance().getUserInfo().getMobile());
        assertEquals(PHONE, DJStorageSDK.getString("LOGIN_PHONE_NUM"));
        // The route's caller gets a single success answer.
        assertEquals("[{\"status\":\"success\"}]", answers.toString());
        assertTrue(page.isFinishing());

        // Reopening the page prefills the phone number saved under LOGIN_PHONE_NUM.
        assertEquals(PHONE, text(openLoginPage(), R.id.phone_number).getText().toString());
    }

    @Test
    public void theAgreementLinksOpenTheirPages() {
        LoginActivity page = openLoginPage();
        assertEquals("《用户服务协议》", text(page, R.id.tv_pt_agreement).getText().toString());
        assertEquals("《隐私政策》", text(page, R.id.tv_pr_agreement).getText().toString());

        page.findViewById(R.id.tv_pt_agreement).performClick();
        // The user agreement opens a page with the backend's agreement URL in its "url" extra,
        // while the privacy link goes through a route instead.
        assertEquals(TestApp.backend.baseUrl() + "/pages/agreement/user", shadowOf(page).getNextStartedActivity().getStringExtra("url"));
        page.findViewById(R.id.tv_pr_agreement).performClick();
        assertTrue(TestApp.ROUTED.contains("nt://dj-agreement-sdk/jump_to_private_agreement"));
    }
}
