/*
 * Shows the about page. On creation it inflates the layout, records a tracking event, wires the
 * agreement entry to open the private agreement page through the router, and fills the version
 * label from the app's version name.
 */
package com.lanrovan.android.elvivik.mine.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.afuchaminesdk.R;
import com.lanrovan.android.elvivik.mine.utils.AppUtil;
import com.lanrovan.android.neutron.router.INeutronCallBack;
import com.lanrovan.android.neutron.router.NeutronError;
import com.lanrovan.android.neutronbridge.NeutronProviders;
import com.lanrovan.android.skyline.Skyline;

public class AboutUsActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us);
        // Fires on every onCreate, so a recreated activity, for example after rotation, records
        // the event again.
        Skyline.track("click_about_us_on_mine_page");
        TextView appVersion = findViewById(R.id.mine_app_version);
        findViewById(R.id.mine_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both callbacks are empty, so the route's outcome, errors included, is discarded
                // here.
                NeutronProviders.getStarter(AboutUsActivity.this).start("nt://dj-agreement-sdk/jump_to_private_agreement",
                        AboutUsActivity.this, new INeutronCallBack() {
                            @Override
                            public void onDone(String result) {
                            }

                            @Override
                            public void onError(NeutronError error) {
                            }
                        });
            }
        });
        // Prefixes the version name with V and a space, so a name of 2.0 shows as "V 2.0".
        String version = "V " + AppUtil.getVersionName(this);
        appVersion.setText(version);
    }
}
