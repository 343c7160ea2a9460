/*
 * Exposes two router targets, each bound by its @Target id. One parses a query-string parameter
 * into two flags and runs the version check. The other builds an Intent for the mine page for the
 * caller to launch.
 */
package com.lanrovan.android.elvivik.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Keep;

import com.lanrovan.android.elvivik.mine.activity.MineActivity;
import com.lanrovan.android.elvivik.mine.utils.VersionUtil;
import com.lanrovan.android.nativeqs.NativeQS;
import com.lanrovan.android.nativeqs.ParseException;
import com.lanrovan.android.neutron.annotation.Target;
import com.lanrovan.android.neutron.router.INeutronCallBack;

import org.json.JSONObject;

@Keep
public class ElviVikSDKNeutronSerivce {

    @Target({"a-elvivik-mine-sdk_check-new-version_1566387675542_1"})
    public void checkNewVersion(Activity context, String params, INeutronCallBack callBack) {
        // These defaults survive only when parsing throws. After a successful parse, optBoolean
        // yields false for any absent key, so a missing showDialog turns the dialog off.
        boolean autoCheck = false;
        boolean showDialog = true;
        try {
            JSONObject jsonObject = NativeQS.parse(params);
            autoCheck = jsonObject.optBoolean("autoCheck");
            showDialog = jsonObject.optBoolean("showDialog");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Runs even when the params cannot be parsed, with the defaults above.
        VersionUtil.checkVersion(context, autoCheck, showDialog);
    }

    @Target({"a-elvivik-mine-sdk_mine_page_1566789101948_1"})
    public Intent getMinePage(Activity context, String params, INeutronCallBack callBack) {
        // The callback is not invoked; the returned Intent is the result.
        return new Intent(context, MineActivity.class);
    }
}
