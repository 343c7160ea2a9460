/*
 * Drives a TextView as a resend button during a countdown. On every tick it is made unclickable,
 * given the disabled color and shows the seconds left; on finish the plain label, enabled color
 * and clickability come back.
 */
package com.lanrovan.android.elvivik.login.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.afuchaloginsdk.R;

public class ElvivikCountDownTimer extends CountDownTimer {
    private TextView countdownButton;
    private Context context;

    public ElvivikCountDownTimer(TextView countdownButton, long millisInFuture, long countDownInterval, Context context) {
        super(millisInFuture, countDownInterval);
        this.countdownButton = countdownButton;
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        countdownButton.setClickable(false);
        countdownButton.setTextColor(context.getResources().getColor(R.color.button_unable));
        // Integer division truncates, so 59,400 ms left shows 59s.
        countdownButton.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
    }

    @Override
    public void onFinish() {
        countdownButton.setText("重新发送");
        countdownButton.setTextColor(context.getResources().getColor(R.color.button_enable));
        countdownButton.setClickable(true);
    }
}
