/*
 * Forwards every launch straight to LaunchActivity with a fresh intent, carrying none of the
 * incoming data, then closes itself.
 */
package com.lanrovan.android.afuchaapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class DeepLinkActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this,LaunchActivity.class));
        finish();
    }
}
