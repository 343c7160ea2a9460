/*
 * Radio button that can draw a small filled dot in the alert color near its top-right corner.
 * showDot and hideDot set the flag and call invalidate, so the next onDraw adds or leaves out the
 * circle.
 */
package com.lanrovan.android.afuchaapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.lanrovan.android.afuchaapp.R;
import com.lanrovan.lib.extension.util.DimenUtils;

public class CustomRadioButton extends RadioButton {

    Paint paint = new Paint();
    /**
     * Used as raw pixels, not dp, so the dot's size changes with screen density while its offsets
     * do not.
     */
    private int radius = 8;
    private boolean dotVisible = false;

    public CustomRadioButton(Context context) {
        super(context);
    }

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(getResources().getColor(R.color.alert));
        int marginRight = DimenUtils.dp2px(getContext(),10.0F);
        int marginTop = DimenUtils.dp2px(getContext(),14.0F);
        if (dotVisible) {
            // The centre sits 10dp in from the right edge and 14dp below the top, drawn after the
            // normal button content so it appears on top.
            canvas.drawCircle(getWidth() - marginRight, marginTop, radius, paint);
        }


    }

    public void hideDot() {
        dotVisible = false;
        invalidate();
    }

    public void showDot() {
        dotVisible = true;
        invalidate();
    }


}
