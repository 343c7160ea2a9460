/*
 * A dialog for a permission that can no longer be requested: cancel closes it, and settings opens
 * this app's page in system settings and then closes it. The layout and both click listeners are
 * set up in onCreate. applyColor finds views from that layout, so it only works after onCreate has
 * run.
 */
package com.alvovik.permisssion;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.lanrovan.permission.R;

/**
 * Shown when a permission is denied for good: only the system settings can grant it now.
 */
public class PermissionDialog extends Dialog {
    public PermissionDialog(Context context, int themeResId) {
        // themeResId is passed to Dialog as the dialog's style.
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_dialog);
        findViewById(R.id.permission_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.permission_dialog_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package URI names this app, so settings opens its own details page.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", getContext().getPackageName(), null));
                // The dialog's context need not be an Activity, and starting an activity from a
                // non-Activity context needs a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
                dismiss();
            }
        });
    }

    /** Called once the dialog shows, so its views exist. */
    public void applyColor(Color color) {
        ((TextView) findViewById(R.id.permission_dialog_title)).setTextColor(color.titleColor);
        ((TextView) findViewById(R.id.permission_dialog_cancel)).setTextColor(color.buttonColor);
        ((TextView) findViewById(R.id.permission_dialog_settings)).setTextColor(color.buttonColor);
    }

    /** Takes the window background of the given theme. */
    public void applyTheme(int themeResId) {
        // Only windowBackground is requested, so it sits at index 0 of the array.
        TypedArray attributes = getContext().obtainStyledAttributes(themeResId, new int[]{android.R.attr.windowBackground});
        getWindow().setBackgroundDrawable(attributes.getDrawable(0));
        // The drawable has already been taken from the TypedArray, so the array can be recycled
        // here.
        attributes.recycle();
    }
}
