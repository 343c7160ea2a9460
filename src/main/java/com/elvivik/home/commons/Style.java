/*
 * Base for styling helpers that resolve theme colors, dimensions, colors and drawables from the
 * Context and Resources captured at construction. Subclasses read their values through these final
 * getters.
 */
package com.elvivik.home.commons;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.elvivik.home.R;

/**
 * style 简单的封装
 */
public abstract class Style {
    protected Context context;
    protected Resources resources;
    protected AttributeSet attrs;

    protected Style(Context context, AttributeSet attrs) {
        this.context = context;
        resources = context.getResources();
        this.attrs = attrs;
    }

    protected final int getAccentColor(){
        return getThemeColor(R.attr.colorAccent);
    }

    /**
     * Resolves the attribute through obtainStyledAttributes and reads index 0. If the attribute
     * holds no color, the result is 0, which is fully transparent. The TypedArray is recycled
     * before returning because it is a pooled object.
     */
    protected final int getThemeColor(@AttrRes int attrRes) {
        TypedValue themedValue = new TypedValue();
        TypedArray typedArray = context.obtainStyledAttributes(themedValue.data, new int[]{attrRes});
        int color = typedArray.getColor(0, 0);
        typedArray.recycle();
        return color;
    }

    /**
     * Returns the dimension converted to whole pixels for the current display density.
     */
    protected final int getDimensionSize(@DimenRes int id) {
        return resources.getDimensionPixelSize(id);
    }

    protected final int getColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    protected final Drawable getDrawable(@DrawableRes int res) {
        return ContextCompat.getDrawable(context, res);
    }

    protected final Drawable getDrawableFromRes(@DrawableRes int res) {
        return ContextCompat.getDrawable(context, res);
    }
}
