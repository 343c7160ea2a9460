/*
 * Inflates R.layout.version_dialog without a window title and keeps its two text views. The
 * setters fill in the version and change text, and attach click listeners to the cancel and update
 * buttons, which they look up each time.
 */
package com.lanrovan.android.checknewversion.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lanrovan.android.afuchaapp.R;

/**
 * Offers a new version: its name, what changed, and cancel / update buttons.
 */
public class VersionDialog extends Dialog {
    private final TextView versionText;
    private final TextView contentText;

    public VersionDialog(Activity activity) {
        super(activity);
        // requestWindowFeature must come before setContentView, because Android throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.version_dialog);
        versionText = findViewById(R.id.tv_version);
        contentText = findViewById(R.id.tv_content);
    }

    public void setVersion(String version) {
        versionText.setText(version);
    }

    public void setContent(String content) {
        contentText.setText(content);
    }

    public void setCancelListener(View.OnClickListener listener) {
        findViewById(R.id.btn_cancel).setOnClickListener(listener);
    }

    public void setUpdateListener(View.OnClickListener listener) {
        findViewById(R.id.btn_update).setOnClickListener(listener);
    }
}
