/*
 * Builds the share dialog's content in code: a title row, then one row per platform code. The
 * codes come from the data, or run from 1 to 5 when the data gives none, and codes outside that
 * range get no row. A click dismisses the dialog and passes a Gson copy of the data, narrowed to
 * the one chosen code, to BBSLibNeutronLaunchUtils.share along with the caller's callback.
 */
package com.lanrovan.android.bbs.lib.profession.share;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanrovan.android.bbs.lib.noprofession.system.BBSDensityUtil;
import com.lanrovan.android.bbs.lib.profession.BBSLibNeutronLaunchUtils;
import com.lanrovan.android.neutron.router.INeutronCallBack;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Shows the share's title and its platforms; the chosen platform gets the share through the share
 * service, whose answer goes to the callback.
 */
public class BBSShareDialog extends Dialog {
    /**
     * Code n names PLATFORM_NAMES[n - 1], so valid codes run from 1 to the array's length, which
     * is 5.
     */
    static final String[] PLATFORM_NAMES = {"微信好友", "微信朋友圈", "QQ好友", "QQ空间", "新浪微博"};

    public BBSShareDialog(Activity activity, BBSShareJsonData data, INeutronCallBack callback) {
        super(activity);
        setTitle(data.getTitle());
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        // The app's theme gives plain dialogs no title bar, so the title heads the content.
        TextView title = new TextView(activity);
        title.setText(data.getTitle());
        title.setTextSize(18);
        title.setPadding(BBSDensityUtil.dip2px(activity, 24), BBSDensityUtil.dip2px(activity, 16), 0, BBSDensityUtil.dip2px(activity, 8));
        content.addView(title);
        // Null or empty both mean every platform, so a fresh list of 1 to 5 takes their place and
        // the data's own list is left as it is.
        ArrayList<Integer> platforms = data.getPlatforms();
        if (platforms == null || platforms.isEmpty()) {
            platforms = new ArrayList<>();
            for (int i = 1; i <= PLATFORM_NAMES.length; i++) {
                platforms.add(i);
            }
        }
        for (Integer platform : platforms) {
            // Codes such as 0 or 6 are skipped here, since platform - 1 would index outside
            // PLATFORM_NAMES.
            if (platform < 1 || platform > PLATFORM_NAMES.length) {
                continue;
            }
            TextView item = new TextView(activity);
            item.setText(PLATFORM_NAMES[platform - 1]);
            item.setTextSize(16);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setMinHeight(BBSDensityUtil.dip2px(activity, 48));
            item.setPadding(BBSDensityUtil.dip2px(activity, 24), 0, 0, 0);
            item.setOnClickListener(v -> {
                dismiss();
                // a copy, so the data given keeps its platforms
                BBSShareJsonData chosen = new Gson().fromJson(new Gson().toJson(data), BBSShareJsonData.class);
                // Wrapped in an ArrayList because setPlatforms takes one; the copy then offers
                // only the tapped code, for example [3] for QQ好友.
                chosen.setPlatforms(new ArrayList<>(Collections.singletonList(platform)));
                BBSLibNeutronLaunchUtils.share(activity, chosen, callback);
            });
            content.addView(item);
        }
        setContentView(content);
    }
}
