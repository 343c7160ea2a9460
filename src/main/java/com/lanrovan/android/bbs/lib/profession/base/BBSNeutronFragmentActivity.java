/*
 * Activity that asks the router's starter for a fragment for the URL in its intent's "url" extra
 * and, once fetched, puts that fragment in the content frame. A fetch error finishes the activity.
 * createIntent builds the intent that launches it with that extra.
 */
package com.lanrovan.android.bbs.lib.profession.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.lanrovan.android.neutron.router.INeutronViewCallback;
import com.lanrovan.android.neutron.router.NeutronError;
import com.lanrovan.android.neutronbridge.NeutronProviders;

/**
 * A page that shows the fragment an nt:// route gives; it closes when the route fails.
 */
public class BBSNeutronFragmentActivity extends BBSBaseActivity {
    private static final String KEY_URL = "url";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation, the fragment manager restores the fragment already shown, so no new fetch
        // is made.
        if (savedInstanceState != null) {
            return;
        }
        NeutronProviders.getStarter(this).fetchFragment(getIntent().getStringExtra(KEY_URL), this, new INeutronViewCallback() {
            @Override
            public void onDone(Fragment fragment) {
                getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
            }

            @Override
            public void onError(NeutronError neutronError) {
                finish();
            }
        });
    }

    public static Intent createIntent(Context context, String url) {
        return new Intent(context, BBSNeutronFragmentActivity.class).putExtra(KEY_URL, url);
    }
}
