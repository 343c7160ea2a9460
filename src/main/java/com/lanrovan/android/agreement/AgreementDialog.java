/*
 * Shows the privacy agreement text in a dialog without a title, where a fixed range of the text is
 * blue and opens agreementUrl in a web view, and a button cancels the dialog. The URL lives in a
 * static field that the caller sets, and the link reads it only when tapped, so it may be set
 * after show().
 */
package com.lanrovan.android.agreement;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.android.wacai.webview.WebViewSDK;
import com.normetix.R;
import com.lanrovan.android.skyline.Skyline;

public class AgreementDialog extends Dialog {
    private TextView knowButton;
    private TextView contentText;
    private final Context context;
    /**
     * Shared by all instances; AgreementUtil assigns it right after show(), which works because
     * the click handler reads it only at tap time.
     */
    public static String agreementUrl;

    public AgreementDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        // Applied to the dialog's own context theme in the constructor, before onCreate inflates
        // the layout.
        getContext().getTheme().applyStyle(R.style.agreement_no_title_dialog, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agreement_dialog);
        initView();
    }

    private void initView() {
        knowButton = findViewById(R.id.btn_know);
        contentText = findViewById(R.id.agreement_content);
        contentText.setText(buildAgreementText());
        // Without LinkMovementMethod the click span gets no touch events; the transparent
        // highlight hides the pressed-link background it draws.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setHighlightColor(ContextCompat.getColor(getContext(), R.color.transparent));

        knowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards against tracking and canceling twice on a repeat tap.
                if (isShowing()) {
                    Skyline.track("click_iknow_on_privacy_window");
                    cancel();
                }
            }
        });
    }

    private SpannableStringBuilder buildAgreementText() {
        SpannableStringBuilder agreementText = new SpannableStringBuilder(context.getString(R.string.agreement_content));
        ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.colorBlue));
        NoLineClickSpan clickSpan = new NoLineClickSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Skyline.track("click_privacy");
                WebViewSDK.openWebView(getContext(), agreementUrl);
            }
        };
        // Both spans cover indices 5 to 11 (end 12 is exclusive), 7 characters; the string
        // resource must be at least 12 characters long or setSpan throws.
        agreementText.setSpan(span, 5, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setSpan(clickSpan, 5, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return agreementText;
    }

}
