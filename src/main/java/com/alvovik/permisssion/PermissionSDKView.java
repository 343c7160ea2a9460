package com.alvovik.permisssion;

import android.Manifest;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.alvovik.PermissionSDKManager;
import com.lanrovan.permission.R;

/**
 * Tells why the app needs the phone permission and asks for it when the user taps its button.
 */
public class PermissionSDKView extends LinearLayout {

    public PermissionSDKView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.permission_grant).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionSDKManager.requestPermissions(getContext(), new String[]{Manifest.permission.READ_PHONE_STATE});
            }
        });
    }
}
