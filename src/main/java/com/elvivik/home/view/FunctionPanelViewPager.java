/*
 * A ViewPager that takes no touches until setScanScroll(true) is called, so swiping between pages
 * is off until then.
 */
package com.elvivik.home.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Description : 常用功能面板
 */
public class FunctionPanelViewPager extends ViewPager {
    /**
     * False by default, so swiping is disabled from the moment the pager is created.
     */
    private boolean scanScrollEnabled = false;

    public FunctionPanelViewPager(@NonNull Context context) {
        super(context);
    }

    public FunctionPanelViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean enabled){
        scanScrollEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With the flag off, super is never called and false is returned. The pager then neither
        // steals touches from its pages nor scrolls, and pages change only through setCurrentItem.
        return scanScrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scanScrollEnabled && super.onTouchEvent(ev);
    }
}
