/*
 * Drives an SMS login screen where the user types a phone number, requests a code and logs in
 * through the neutron router. onCreate looks up views, wires listeners, then fetches agreement
 * texts, in that order because the listeners and the async agreement response write to views that
 * initViews fills in. Three flags hold form state: phoneValid and codeValid decide whether the
 * login button is enabled, while agreementChecked is tested only when it is clicked. On success
 * the screen posts a LoginEvent, saves the phone number, forwards the result to the callback held
 * by FCLoginSdkManager, and finishes.
 */
package com.lanrovan.android.elvivik.login.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.afuchaloginsdk.R;
import com.android.volley.Response;
import com.android.wacai.webview.WebViewSDK;
import com.lanrovan.android.dj.storage.DJStorageSDK;
import com.lanrovan.android.elvivik.login.FCLoginSdkManager;
import com.lanrovan.android.elvivik.login.bean.Agreement;
import com.lanrovan.android.elvivik.login.bean.AgreementBean;
import com.lanrovan.android.elvivik.login.bean.LoginEvent;
import com.lanrovan.android.elvivik.login.utils.NetworkUtil;
import com.lanrovan.android.elvivik.login.view.ElvivikCountDownTimer;
import com.lanrovan.android.loginregistersdk.LrConfig;
import com.lanrovan.android.neutron.router.INeutronCallBack;
import com.lanrovan.android.neutron.router.NeutronError;
import com.lanrovan.android.neutron.utils.StringUtils;
import com.lanrovan.android.neutronbridge.NeutronProviders;
import com.lanrovan.android.neutronbridge.NeutronStarter;
import com.lanrovan.android.skyline.Skyline;
import com.lanrovan.android.socialsecurity.support.nativeutils.component.MyToolBar;
import com.lanrovan.lib.wacvolley.toolbox.WacError;
import com.lanrovan.lib.wacvolley.toolbox.WacErrorListener;
import com.alvovik.network.json.NetworkJsonRequest;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends Activity {
    private EditText phoneInput;
    private EditText codeInput;
    private TextView sendCodeView;
    private Button loginButton;
    private CheckBox agreementBox;
    private TextView ptAgreementView;
    private TextView prAgreementView;
    private TextView tipView;
    private MyToolBar toolBar;
    private View agreementsView;
    private View agreementLayout;

    /**
     * Set by the phone watcher when the field holds exactly 11 characters, or directly by
     * initViews when a saved number is restored.
     */
    private boolean phoneValid;
    /**
     * True only while the code field holds exactly 6 characters.
     */
    private boolean codeValid;
    /**
     * Mirrors the checkbox; it does not feed updateLoginButton, so the button can be enabled while
     * this is false.
     */
    private boolean agreementChecked;
    /**
     * Replaced on each successful code request; kept so onDestroy can cancel the latest one, and
     * null if no code was ever requested.
     */
    private ElvivikCountDownTimer countDownTimer;

    private NeutronStarter neutronStarter;
    /**
     * Link of the first agreement in the server list; null until the response arrives, and the
     * first agreement view ignores taps while it is empty.
     */
    private String agreementUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_view);
        Skyline.track("fc_login_page");

        initViews();
        bindListeners();
        loadAgreements();
    }

    // Fetches the agreements shown under the login button; hides the agreement area on failure.
    private void loadAgreements() {
        NetworkJsonRequest<AgreementBean>  request = new NetworkJsonRequest<>();
        request.setUrl(LrConfig.host + "/register_api/agreements?quotes=true")
                .setResponseType(AgreementBean.class)
                .setResponseListener(new Response.Listener<AgreementBean>() {
                    @Override
                    public void onResponse(AgreementBean agreementBean) {
                        handleAgreements(agreementBean);
                    }

                    // Index 0 fills the first view and supplies agreementUrl, and every later
                    // entry overwrites the second view, so a list named A, B, C shows A and C.
                    public void handleAgreements(AgreementBean agreementBean) {
                        ArrayList<Agreement> agreements = agreementBean.getAgreements();
                        for (int index = 0; index < agreements.size(); index++) {
                            Agreement agreement = agreements.get(index);
                            if (index == 0) {
                                ptAgreementView.setText(agreement.getAgreementName());
                                agreementUrl = agreement.getAgreementUrl();
                            } else {
                                prAgreementView.setText(agreement.getAgreementName());
                            }
                        }
                        // Shown after any successful response, even an empty list, which leaves
                        // both texts as the layout set them.
                        agreementsView.setVisibility(View.VISIBLE);
                        // isFocus can only check the box, never uncheck it; because bindListeners
                        // has already run, this fires the change listener, which updates
                        // agreementChecked and hides the tip.
                        if (agreementBean.isFocus()) {
                            agreementBox.setChecked(true);
                        }

                    }
                })
                .setErrorListener(new WacErrorListener() {
                    @Override
                    public void onErrorResponse(WacError wacError) {
                        // Failure hides ll_agreement, a different view from the one success makes
                        // visible.
                        agreementLayout.setVisibility(View.GONE);
                    }
                })
                .send();
    }

    private void initViews() {
        // The same starter serves the login, send-code and privacy-agreement routes.
        neutronStarter = NeutronProviders.getStarter(this);
        toolBar = findViewById(R.id.my_tool_bar);
        phoneInput = findViewById(R.id.phone_number);
        codeInput = findViewById(R.id.verify_code);
        sendCodeView = findViewById(R.id.send_code);
        loginButton = findViewById(R.id.login);
        agreementBox = findViewById(R.id.agreement_box);
        ptAgreementView = findViewById(R.id.tv_pt_agreement);
        prAgreementView = findViewById(R.id.tv_pr_agreement);
        tipView = findViewById(R.id.tv_tip);
        agreementsView = findViewById(R.id.agreements);
        agreementLayout = findViewById(R.id.ll_agreement);

        // A number saved after an earlier successful login pre-fills the field. The watchers are
        // not attached yet, so setText fires none of them, and phoneValid and the send-code colour
        // are set by hand here without the 11-character test the watcher applies.
        String phone = DJStorageSDK.getString("LOGIN_PHONE_NUM");
        if (!TextUtils.isEmpty(phone)) {
            phoneInput.setText(phone);
            phoneValid = true;
            sendCodeView.setTextColor(getResources().getColor(R.color.button_enable));
        }
        phoneInput.requestFocus();

    }

    private void bindListeners() {
        // Tapping the toolbar title only dismisses the soft keyboard.
        toolBar.setOnTitleClickListener(new MyToolBar.TitleOnClickListener() {
            @Override
            public void onTitleClick() {
                hideKeyboard();
            }
        });

        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is the only test, so any 11 characters count as a valid phone; the
                // send-code colour is the sole visual sign of it.
                if (phoneInput.getText().toString().length() == 11) {
                    sendCodeView.setTextColor(getResources().getColor(R.color.button_enable));
                    phoneValid = true;
                } else {
                    sendCodeView.setTextColor(getResources().getColor(R.color.button_unable));
                    phoneValid = false;
                }
                // Re-evaluated on every edit so the button tracks both fields; for example,
                // deleting one code digit disables it again.
                updateLoginButton();
            }
        });

        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly 6 characters: 5 or 7 both leave codeValid false.
                if (codeInput.getText().toString().length() == 6) {
                    codeValid = true;
                } else {
                    codeValid = false;
                }
                updateLoginButton();
            }
        });

        agreementBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking does not bring the tip back; it appears again only through a login
                // click.
                agreementChecked = isChecked;
                if (agreementChecked) {
                    tipView.setVisibility(View.INVISIBLE);
                    Skyline.track("click_agree_agreement_on_fc_login_page");
                } else {
                    Skyline.track("click_cancel_select_agreement_on_fc_login_page");
                }
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Skyline.track("click_login_on_fc_login_page");
                hideKeyboard();
                // Without agreement the click stops here. The tip is shown only when the network
                // is available, so an offline click shows nothing.
                if (!agreementChecked) {
                    if (NetworkUtil.isNetworkAvailable(LoginActivity.this)) {
                        tipView.setVisibility(View.VISIBLE);
                    }
                    return;
                }

                // Both fields go into the route query as typed, e.g. 12345678901 and 123456 give
                // mobNum=12345678901&smsVercode=123456.
                neutronStarter.start("nt://sdk-user/loginWithSMSVercode?mobNum=" +
                        phoneInput.getText().toString() + "&smsVercode=" + codeInput.getText().toString(), LoginActivity.this, new INeutronCallBack() {
                    @Override
                    public void onDone(String data) {
                        // LoginEvent(1) is posted before anything else on success, so subscribers
                        // hear of the login even if no external callback was stored.
                        EventBus.getDefault().post(new LoginEvent(1));
                        Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                        // Saved for the pre-fill in initViews on the next visit.
                        DJStorageSDK.putString("LOGIN_PHONE_NUM", phoneInput.getText().toString());
                        // Cleared after one call so that a later login cannot fire a stale
                        // callback; it stays null when nothing stored one, and on error it is kept
                        // for a retry.
                        INeutronCallBack callBack = FCLoginSdkManager.getCallBack();
                        if (callBack != null) {
                            callBack.onDone(data);
                            FCLoginSdkManager.setCallBack(null);
                        }
                        // Guards against finishing a screen that is already closing.
                        if (!isFinishing()) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(NeutronError neutronError) {
                        // Errors only show the router's message; the screen stays open and the
                        // fields keep their input.
                        Toast.makeText(LoginActivity.this, neutronError.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        sendCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Skyline.track("click_send_sms_code_on_fc_login_page");
                // The 11-character test is repeated here because the send-code view is clickable
                // whether or not phoneValid is true.
                if (phoneInput.getText().length() != 11) {
                    Toast.makeText(LoginActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }

                neutronStarter.start("nt://sdk-user/getLoginSMSVercode?captchaSource=getCaptcha&mobNum=" +
                        phoneInput.getText().toString(), LoginActivity.this, new INeutronCallBack() {
                    @Override
                    public void onDone(String data) {
                        // Timer gets the send-code view, 60000 ms total and 1000 ms steps; a new
                        // timer replaces the field on every successful request.
                        countDownTimer = new ElvivikCountDownTimer(sendCodeView, 60000L, 1000L, LoginActivity.this);
                        countDownTimer.start();
                    }

                    @Override
                    public void onError(NeutronError neutronError) {
                        Toast.makeText(LoginActivity.this, neutronError.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                });
            }
        });

        ptAgreementView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the agreement list loads, or after it failed, do nothing.
                if (!StringUtils.isEmpty(agreementUrl)) {
                    Skyline.track("click_register_agreement_on_fc_login_page");
                    WebViewSDK.openWebView(LoginActivity.this, agreementUrl);
                }
            }
        });

        prAgreementView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Skyline.track("click_privacy_agreement_on_fc_login_page");
                // A null callback means the outcome of the privacy route is not observed.
                neutronStarter.start("nt://dj-agreement-sdk/jump_to_private_agreement", LoginActivity.this, null);
            }
        });
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the window has no decor view yet, so the null check covers
        // an early call.
        View view = getWindow().peekDecorView();
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void updateLoginButton() {
        // Only the phone and code flags count here; agreement is enforced later in the click
        // handler.
        if (phoneValid && codeValid) {
            loginButton.setEnabled(true);
        } else {
            loginButton.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code was requested; stopping the timer here keeps it from updating the view
        // after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
