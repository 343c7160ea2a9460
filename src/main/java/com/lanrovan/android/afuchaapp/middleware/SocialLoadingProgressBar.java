/*
 * Progress view for web pages: a bar that only moves forward below 100, fills and hides itself 100
 * ms after reaching 100, and hides when detached from its window. It starts hidden at zero.
 */
package com.lanrovan.android.afuchaapp.middleware;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.android.wacai.webview.IProgressView;
import com.lanrovan.android.afuchaapp.R;
import com.lanrovan.lib.common.assist.Log;
import com.lanrovan.lib.common.utils.ViewUtils;

public class SocialLoadingProgressBar implements IProgressView {

    private final String TAG = SocialLoadingProgressBar.class.getName();
    private final View rootView;
    private ProgressBar progressBar;

    public SocialLoadingProgressBar(Context context) {
        // Inflating with a null parent drops the root's layout parameters from the XML.
        rootView = LayoutInflater.from(context).inflate(R.layout.ssk_webv_planck_progress, null);
        progressBar = rootView.findViewById(R.id.progressBar);
        progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.ssk_webv_progress_drawable));
        progressBar.setBackgroundColor(Color.WHITE);
        progressBar.setProgress(0);
        progressBar.setMax(100);

        progressBar.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Hiding on detach means a reattached bar stays hidden until progress or show
                // makes it visible again.
                hide();
            }
        });
        init();
    }

    private void init() {
        hide();
    }

    @Override
    public void onProgressChanged(int newProgress) {
        Log.debug(TAG, "onProgressChanged：" + newProgress);
        // Example: 30 then 20 leaves the bar at 30 and visible, since a drop is ignored; 100 then
        // fills it and hides it 100 ms later. Values above 100 are ignored.
        if (newProgress < 100) {
            if (newProgress > progressBar.getProgress()) {
                progressBar.setProgress(newProgress);
                ViewUtils.show(progressBar);
            }

        } else if (newProgress == 100) {
            progressBar.setProgress(newProgress);
            progressBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewUtils.hide(progressBar);
                }
            }, 100);
        }
    }

    @Override
    public void show() {
        ViewUtils.show(progressBar);
        // Resetting to zero lets the next page's progress pass the forward-only check again.
        progressBar.setProgress(0);
    }

    @Override
    public void hide() {
        ViewUtils.hide(progressBar);
    }

    @Override
    public View getView() {
        return rootView;
    }
}
