package com.lanrovan.android.socialsecurity.support.nativeutils.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * The title bar of a native page: it shows the page title and reports taps on it.
 */
public class MyToolBar extends TextView {

    public MyToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTitleClickListener(final TitleOnClickListener listener) {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTitleClick();
            }
        });
    }

    public interface TitleOnClickListener {
        void onTitleClick();
    }
}
