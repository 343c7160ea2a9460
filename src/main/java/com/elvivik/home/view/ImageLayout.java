/*
 * Lays out one child per adapter item in a vertical stack, giving each child the full width and a
 * height scaled from the image dimensions in its URL. setAdapter builds the children from
 * ElvivikViewAdapter.createView in item order, so child i lines up with item i. onMeasure reads
 * item i again to size child i. onLayout attaches a click wrapper to each child that reports the
 * child's index to the OnItemClickListener.
 */
package com.elvivik.home.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;

import com.elvivik.home.model.Image;
import com.elvivik.home.view.adapter.ElvivikViewAdapter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageLayout extends LinearLayout {

    public ImageLayout(Context context) {
        super(context);
    }

    public ImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ImageLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Set by setAdapter and read by onMeasure and the click wrappers; a null or empty adapter
     * skips the custom sizing.
     */
    private ElvivikViewAdapter<Image> adapter;
    /**
     * Read at each layout pass, so a listener set by setOnItemClickListener reaches the children
     * only after the next onLayout.
     */
    private OnItemClickListener itemClickListener;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent measure runs first so that its result stands when the adapter is null or
        // empty; otherwise the dimensions are replaced below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        Log.d("ImageLayout", "sizeWidth: " + sizeWidth);

        if (adapter == null || adapter.getItemCount() <= 0) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            // Assumes child i was built from item i by setAdapter.
            Image image = adapter.getItem(i);
            Pair<Float, Float> imageSize = parseImageSize(image);
            int childHeight = calculateHeight(sizeWidth, imageSize);
            // measure child view
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // A fixed lp.height makes measureChild give the child an exact height of childHeight,
            // whatever the parent's height spec is.
            lp.height = childHeight;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // Example: three children of heights 432, 200 and 0 with no margins measure to a total
            // of 632.
            totalHeight = totalHeight + childHeight + lp.topMargin + lp.bottomMargin;
        }

        // measure parent view
        setMeasuredDimension(sizeWidth, totalHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int count = getChildCount();

        if (count == 0) {
            return;
        }

        for (int i = 0; i < count; i++) {
            // A new wrapper is made on every layout pass, bound to the current listener and the
            // child's index.
            getChildAt(i).setOnClickListener(new ItemClickWrapper(itemClickListener, i));
        }
    }

    public void setAdapter(ElvivikViewAdapter<Image> adapter) {
        setOrientation(LinearLayout.VERTICAL);
        this.adapter = adapter;

        // Returns before removing old views, so earlier children stay in place when the new
        // adapter is null or empty.
        if (adapter == null || adapter.getItemCount() <= 0) {
            return;
        }

        // removeAllViewsInLayout drops the views without a layout request of its own; the single
        // requestLayout at the end remeasures everything.
        removeAllViewsInLayout();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View view = adapter.createView(i);
            addView(view);
        }

        requestLayout();
    }

    class ItemClickWrapper implements OnClickListener {

        public OnItemClickListener listener;
        private int position;

        public ItemClickWrapper(OnItemClickListener listener, int position) {
            this.listener = listener;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Positions outside the adapter's range are dropped, for example after the adapter was
            // replaced by a shorter one.
            if (listener == null || adapter == null || position < 0 || position >= adapter.getItemCount()) {
                return;
            }

            // The listener gets a fresh view from createView, not the clicked child v.
            View view = adapter.createView(position);
            listener.onItemClick(view, position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickListener {

        void onItemClick(View v, int pos);
    }

    private int calculateHeight(float widthOfView, Pair<Float, Float> size) {
        if (size == null || size.first <= 0) {
            return 0;
        }

        // Keeps the aspect ratio: a 1080-pixel-wide view and a 750x300 image give 1080 / 750 * 300
        // = 432.
        return (int) (widthOfView / size.first * size.second);
    }

    // the size comes from a "_<width>x<height>." part of the image URL, the last of at most three matches
    private Pair<Float, Float> parseImageSize(Image image) {
        // Items with no image URL or no link get no size, and their child gets height zero.
        if (image == null || TextUtils.isEmpty(image.getImage()) || TextUtils.isEmpty(image.getLink())) {
            return null;
        }

        String imageURL = image.getImage();
        try {
            // The lazy group runs from each underscore to the next dot; for "img_750x300.jpg" the
            // group is "750x300".
            Pattern p = Pattern.compile("_(.*?)\\.");
            Matcher m = p.matcher(imageURL);
            String targetText = null;
            int limit = 3;
            // Because find runs before the limit check, a fourth match is found but not taken.
            while (m.find() && limit > 0) {
                --limit;
                targetText = m.group(1);
            }

            if (TextUtils.isEmpty(targetText) || !targetText.contains("x")) {
                return null;
            }

            String[] wh = targetText.split("x");
            // "750x300" splits into 750 and 300; a part like "x300" or "750x" makes Float.valueOf
            // or the index fail, and the catch returns null.
            return new Pair<>(Float.valueOf(wh[0]), Float.valueOf(wh[1]));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
