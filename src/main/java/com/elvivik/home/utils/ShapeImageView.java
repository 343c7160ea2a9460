/*
 * Shows its image clipped to a rounded square: onSizeChanged builds an outline path from the new
 * width, and onDraw clips the canvas to that path around the normal image drawing.
 */
package com.elvivik.home.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

public class ShapeImageView extends android.support.v7.widget.AppCompatImageView {
    private Path path;

    public ShapeImageView(Context context) {
        super(context);
        // Both constructors switch to a software layer, so the path clip in onDraw is drawn by the
        // software renderer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Rounded square outline built from the view's width
        path = new Path();
        float ratio = 0.1f;
        float half = 0.5f;
        float side = 0.8875f;
        // Four cubic curves join the edge midpoints clockwise from the bottom middle. Only w is
        // used, so the shape is a w-by-w square whatever the height. For w = 200 the first curve
        // runs from (100, 200) via (20, 200) and (0, 177.5) to (0, 100).
        path.moveTo(w * half, w);
        path.cubicTo(w * ratio, w, 0, w * side, 0, w * half);
        path.cubicTo(0, w * ratio, w * ratio, 0, w * half, 0);
        path.cubicTo(w * side, 0, w, w * ratio, w, w * half);
        path.cubicTo(w, w * side, w * side, w, w * half, w);
        path.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (path.isEmpty()) {
            super.onDraw(canvas);
        }else {
            // Restoring to the saved count keeps the clip from reaching anything drawn on this
            // canvas later.
            int count = canvas.save();
            canvas.clipPath(path);
            super.onDraw(canvas);
            canvas.restoreToCount(count);
        }
    }
}
