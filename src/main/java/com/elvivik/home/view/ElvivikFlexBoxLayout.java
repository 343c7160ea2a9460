/*
 * A FlexboxLayout whose children come from an adapter and report clicks by index. bindAdapter
 * replaces the children and stores the item listener. Each later layout pass gives every child a
 * click handler that carries its index and forwards to the stored listener.
 */
package com.elvivik.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.elvivik.home.view.adapter.ElvivikViewAdapter;
import com.google.android.flexbox.FlexboxLayout;

public class ElvivikFlexBoxLayout extends FlexboxLayout {
    private OnItemClickListener itemClickListener;

    public ElvivikFlexBoxLayout(Context context) {
        super(context);
        initLayer();
    }

    public ElvivikFlexBoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayer();
    }

    public ElvivikFlexBoxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayer();
    }

    private void initLayer() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        Log.d("ElvivikFlexBoxLayout", "onLayout");
        final int count = getChildCount();
        if (count <= 0) {
            return;
        }
        View child;
        // Handlers are attached again on every layout, so each index matches the child's current
        // position. That is also the adapter position, because bindAdapter adds the views in
        // adapter order.
        for (int i = 0; i < count; i++) {
            child = getChildAt(i);
            if (child != null) {
                child.setOnClickListener(new ElvivikOnClickListener(i));
            }
        }

    }

    public void bindAdapter(ElvivikViewAdapter<String> elvivikAdapter, OnItemClickListener onItemClickListener) {
        // A null or empty adapter returns at once and leaves the old children and the old listener
        // in place.
        if (elvivikAdapter == null || elvivikAdapter.getItemCount() <= 0) {
            return;
        }
        removeAllViewsInLayout();
        for (int i = 0; i < elvivikAdapter.getItemCount(); i++) {
            addView(elvivikAdapter.createView(i));
        }
        this.itemClickListener = onItemClickListener;
        // Requesting layout makes onLayout run and hand out click handlers for the new children.
        requestLayout();
    }

    private class ElvivikOnClickListener implements OnClickListener {
        private int position;

        public ElvivikOnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The listener is read at click time, so the listener from the latest bindAdapter call
            // is the one that gets called.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position, v);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
