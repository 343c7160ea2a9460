/*
 * One AnimatorSet, built once per icon copy, scales the copy from 1 to 2 on both axes and fades it
 * from opaque to clear over 400 ms. The copy is visible only while the set runs. play may be
 * called again while a run is under way.
 */
package com.lanrovan.android.bbs.lib.profession.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

/**
 * The like animation: a copy of the like icon grows and fades out over it.
 */
public class BBSLikeIconAnimator {
    private final AnimatorSet animator = new AnimatorSet();

    public BBSLikeIconAnimator(ImageView iconCopy) {
        animator.playTogether(ObjectAnimator.ofFloat(iconCopy, View.SCALE_X, 1f, 2f),
                ObjectAnimator.ofFloat(iconCopy, View.SCALE_Y, 1f, 2f),
                ObjectAnimator.ofFloat(iconCopy, View.ALPHA, 1f, 0f));
        animator.setDuration(400);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                iconCopy.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                iconCopy.setVisibility(View.INVISIBLE);
            }
        });
    }

    public void play() {
        // Cancelling a running set fires onAnimationEnd, which hides the copy, so a repeated tap
        // restarts from scale 1 and alpha 1 instead of being ignored.
        animator.cancel();
        animator.start();
    }
}
