/*
 * Draws dividers between the visible children of a RecyclerView laid out as a vertical or
 * horizontal list. A drawable's intrinsic height or width sets the divider thickness.
 * getItemOffsets reserves that space for each item, and onDraw paints into it before the children,
 * in the direction set by setOrientation. A positive dividerPadding insets the drawable at both
 * ends and fills the bare ends with a white rectangle.
 */
package com.elvivik.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elvivik.home.R;

/**
 * <p>紧凑的 recycleView 分割线</p>
 * */

public class RvDecoration extends RecyclerView.ItemDecoration {

    /**
     * Its intrinsic height (vertical) or width (horizontal) sets both the reserved gap and the
     * drawn thickness.
     */
    private Drawable divider;
    private int orientation;
    /**
     * White fill painted under the inset divider when padding is set.
     */
    private Paint dividerPaint;
    private int dividerPadding;

    public RvDecoration(Context context, int orientation, int drawableId, int dividerPadding) {
        divider = context.getResources().getDrawable(drawableId);
        this.dividerPadding = dividerPadding;

        dividerPaint = new Paint();
        dividerPaint.setColor(context.getResources().getColor(R.color.white));
        dividerPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setAntiAlias(true);
        // Goes through setOrientation so the constructor rejects bad values the same way.
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        // Anything other than the two LinearLayoutManager constants throws
        // IllegalArgumentException.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        // Stops before the last visible child, so no divider is drawn after it.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the child's bottom margin and spans the parent's width
            // inside its padding.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();

            // Example: left 0, right 1080 and padding 32 give a white bar from 0 to 1080 and the
            // divider from 32 to 1048.
            if (dividerPadding > 0) {
                c.drawRect(left, top, right, bottom, dividerPaint);
                divider.setBounds(left + dividerPadding, top, right - dividerPadding, bottom);
            } else {
                divider.setBounds(left, top, right, bottom);
            }

            divider.draw(c);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The horizontal case mirrors the vertical one: the divider starts right of the
            // child's right margin and spans the parent's height inside its padding.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();

            if (dividerPadding > 0) {
                c.drawRect(left, top, right, bottom, dividerPaint);
                divider.setBounds(left, top + dividerPadding, right, bottom - dividerPadding);
            } else {
                divider.setBounds(left, top, right, bottom);
            }

            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Vertical lists get the divider's height as a gap below every item, the last
            // included.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            // Horizontal lists get the divider's width as a gap on each item's left side.
            outRect.set(divider.getIntrinsicWidth(), 0, 0, 0);
        }
    }
}
