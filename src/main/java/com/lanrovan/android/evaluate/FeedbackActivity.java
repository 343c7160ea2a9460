/*
 * Shows the feedback form and posts each submission to a path supplied by the route that opened
 * the page. onCreate binds the views and the submit button. Each tap builds a fresh JSON body and
 * sends it to NetworkConfig's base URL with the relativePath extra appended. Success and error
 * both report back in the result text view.
 */
package com.lanrovan.android.evaluate;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvovik.network.NetworkConfig;
import com.alvovik.network.json.NetworkJsonRequest;
import com.android.volley.Response;
import com.lanrovan.android.afuchaapp.R;
import com.lanrovan.lib.common.sdk.HostInfoExtractor;
import com.lanrovan.lib.wacvolley.toolbox.WacError;
import com.lanrovan.lib.wacvolley.toolbox.WacErrorListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The feedback page: a comment is posted with the signed-in user's uid and the business type of
 * FeedbackSdkManager, and the answer is shown under the submit button.
 */
public class FeedbackActivity extends Activity {
    /**
     * This Intent extra holds the path appended to the base URL;
     * SocialSecurityEvaluateNeutronService fills it from the route's query.
     */
    static final String EXTRA_RELATIVE_PATH = "relativePath";

    private EditText commentInput;
    private TextView resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_view);
        commentInput = findViewById(R.id.feedback_comment);
        resultText = findViewById(R.id.feedback_result);
        findViewById(R.id.feedback_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        JSONObject params = new JSONObject();
        try {
            // The comment is sent as typed, so an empty input is posted as an empty string.
            params.put("comment", commentInput.getText().toString());
            // The signed-in user's uid; none when logged out.
            HostInfoExtractor host = FeedbackSdkManager.getInstance().getHostInfoExtractor();
            // Android's JSONObject.put removes the key for a null value, so a logged-out user's
            // body has no userId key at all.
            params.put("userId", host.isLogin() ? String.valueOf(host.getUid()) : null);
            params.put("bizType", FeedbackSdkManager.getInstance().getBizType());
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked, so the tap fails outright instead of sending
            // a partial body.
            throw new IllegalStateException(e);
        }
        // String concatenation turns a missing extra into the text "null" at the end of the URL.
        new NetworkJsonRequest<String>()
                .setUrl(NetworkConfig.getInstance().getBaseUrl() + getIntent().getStringExtra(EXTRA_RELATIVE_PATH))
                .setParams(params)
                .setResponseListener(new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The input is cleared only on success, so after a failed post the text
                        // stays for another try.
                        commentInput.setText("");
                        resultText.setText("提交成功，感谢您的反馈");
                    }
                })
                .setErrorListener(new WacErrorListener() {
                    @Override
                    public void onErrorResponse(WacError error) {
                        // The error message is shown as the library gives it, and the input keeps
                        // its text.
                        resultText.setText(error.getMessage());
                    }
                })
                .send();
    }
}
