/*
 * A RecyclerView that caps its height at a maxHeight read from the MaxHeightRecycleView styleable,
 * while content shorter than the cap keeps its own height.
 */
package com.elvivik.home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.elvivik.home.R;

public class SuggestionRecycleView extends RecyclerView {

    /**
     * Stays zero, meaning no cap, when the view is built without attributes or the attribute is
     * absent.
     */
    private int maxHeight;

    public SuggestionRecycleView(@NonNull Context context) {
        super(context);
    }

    public SuggestionRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public SuggestionRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecycleView);
        // The current field value, zero, is the fallback; match_parent or wrap_content give
        // negative values and so no cap.
        maxHeight = a.getLayoutDimension(R.styleable.MaxHeightRecycleView_maxHeight, maxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (this.maxHeight > 0) {
            // Replaces the parent's height spec outright with AT_MOST maxHeight.
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthSpec, heightSpec);
    }
}
