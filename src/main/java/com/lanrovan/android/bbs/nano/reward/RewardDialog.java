/*
 * Built in code through newInstance: a title row sits above one equal-width button for each amount
 * in AMOUNTS. Tapping a button sends BBSRemoteClient.reward for that amount right away. On success
 * it shows a toast, dismisses the dialog and then calls the success listener. On failure it shows
 * the message from BBSBaseRemoteClient.getErrorMessage and leaves the dialog open for another try.
 * The dismiss listener given to newInstance runs on every close, whether a reward was made or not.
 */
package com.lanrovan.android.bbs.nano.reward;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrovan.android.bbs.lib.noprofession.system.BBSDensityUtil;
import com.lanrovan.android.bbs.lib.profession.remote.BBSBaseRemoteClient;
import com.lanrovan.android.bbs.lib.profession.remote.BBSRemoteClient;
import com.lanrovan.android.bbs.lib.profession.utils.BBSToastGenerator;

/**
 * Rewards the author of a thread (type 1) or an answer (type 2) with copper coins.
 */
public class RewardDialog extends Dialog {
    /**
     * Coin amounts offered, one button each, in this order from left to right.
     */
    private static final int[] AMOUNTS = {1, 5, 10};

    public interface OnRewardSuccessListener {
        void onRewardSuccess();
    }

    /**
     * This is read only when a reward succeeds, so it may be set after the dialog is shown; while
     * it is null, nobody is told.
     */
    private OnRewardSuccessListener onRewardSuccessListener;

    /**
     * type, tid and uid pass unchanged into each reward request a button sends.
     */
    private RewardDialog(Activity activity, int type, String tid, String uid) {
        super(activity);
        setTitle("打赏铜板");
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.HORIZONTAL);
        for (int amount : AMOUNTS) {
            TextView item = new TextView(activity);
            item.setText(amount + "铜板");
            item.setGravity(Gravity.CENTER);
            item.setMinHeight(BBSDensityUtil.dip2px(activity, 56));
            item.setOnClickListener(v -> BBSRemoteClient.reward(type, tid, uid, amount).subscribe(done -> {
                BBSToastGenerator.show("打赏成功");
                dismiss();
                if (onRewardSuccessListener != null) {
                    onRewardSuccessListener.onRewardSuccess();
                }
            }, error -> BBSToastGenerator.show(BBSBaseRemoteClient.getErrorMessage(activity, error))));
            // Width 0 with weight 1 splits the row evenly, giving each of the three amounts a
            // third.
            content.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        // The app's theme gives plain dialogs no title bar, so the title heads the content.
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(activity);
        title.setText("打赏铜板");
        title.setTextSize(18);
        title.setPadding(BBSDensityUtil.dip2px(activity, 24), BBSDensityUtil.dip2px(activity, 16), 0, BBSDensityUtil.dip2px(activity, 8));
        root.addView(title);
        root.addView(content);
        setContentView(root);
    }

    /** uid: the author's; onDismiss may be null. */
    public static RewardDialog newInstance(Activity activity, int type, String tid, String uid, DialogInterface.OnDismissListener onDismiss) {
        // The constructor is private, so each dialog is made here with its dismiss listener
        // attached.
        RewardDialog dialog = new RewardDialog(activity, type, tid, uid);
        dialog.setOnDismissListener(onDismiss);
        return dialog;
    }

    public void setOnRewardSuccessListener(OnRewardSuccessListener onRewardSuccessListener) {
        this.onRewardSuccessListener = onRewardSuccessListener;
    }
}
