/*
 * Builds a title bar in code as a horizontal row: a fixed-width back label, a title that takes the
 * remaining width, and an empty spacer of the same fixed width. Tapping the back label calls the
 * listener given to setOnTitleClickListener, if one is set. setTitle changes the centre text.
 */
package com.lanrovan.android.bbs.lib.profession.base;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrovan.android.bbs.R;
import com.lanrovan.android.bbs.lib.noprofession.system.BBSDensityUtil;
import com.lanrovan.android.bbs.lib.noprofession.system.BBSResourcesCompat;

/**
 * The title bar of a BBS page: a back button and the page title.
 */
public class BBSBaseTitle extends LinearLayout {
    public interface OnTitleClickListener {
        void onBackClick();
    }

    private final TextView titleView;
    /**
     * May stay null, in which case back taps are ignored.
     */
    private OnTitleClickListener listener;

    public BBSBaseTitle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(BBSResourcesCompat.getColor(R.color.bbs_global_primary_color, context));
        TextView back = new TextView(context);
        back.setText(R.string.bbs_back);
        back.setTextColor(Color.WHITE);
        back.setGravity(Gravity.CENTER);
        back.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBackClick();
            }
        });
        // 64dp in pixels, shared by the back label and the spacer so both sides match and the
        // title's centre is the bar's centre. At density 3 this is 192px.
        int width = BBSDensityUtil.dip2px(context, 64);
        addView(back, new LayoutParams(width, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(17);
        titleView.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 makes the title fill whatever space the two 64dp sides leave.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // keeps the title centred
        addView(new TextView(context), new LayoutParams(width, LayoutParams.MATCH_PARENT));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        this.listener = listener;
    }
}
