/*
 * Builds a clickable row made of an icon, a label and a red dot. Neither constructor inflates
 * anything. init inflates the mine_item layout into this view, looks up its children, and then
 * applies the icon, text, dot state and click listener in one chained call.
 */
package com.lanrovan.android.elvivik.mine.view;

import android.content.Context;
import android.support.annotation.Keep;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afuchaminesdk.R;
import com.lanrovan.android.elvivik.mine.listener.MineItemClickListener;

@Keep
public class MineItemView extends LinearLayout {
    private final Context mContext;
    private LinearLayout llRoot;
    private ImageView ivLeftIcon;
    private TextView tvTextContent;
    private View viewRed;


    public MineItemView(Context context) {
        super(context);
        mContext = context;
    }

    public MineItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }


    /**
     * Attaches the inflated layout directly to this LinearLayout, so the findViewById lookups that
     * follow search its children.
     */
    private MineItemView initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.mine_item, this, true);
        llRoot = findViewById(R.id.ll_root);
        ivLeftIcon = findViewById(R.id.iv_left_icon);
        tvTextContent = findViewById(R.id.tv_text_content);
        viewRed = findViewById(R.id.view_red);
        return this;
    }


    /**
     * Must run before setLeftIcon, setTextContent, showRedAlert or getRedAlertVisibility, because
     * the child fields stay null until initView fills them.
     */
    public MineItemView init(int resId, String text, boolean showRedPoint, final MineItemClickListener listener) {
        initView();
        setLeftIcon(resId);
        setTextContent(text);
        showRedAlert(showRedPoint);
        setClickListener(listener);
        return this;
    }

    private void setClickListener(final MineItemClickListener listener) {
        llRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick();
            }
        });
    }

    /**
     * INVISIBLE keeps the dot's space, so toggling it never shifts the row's layout.
     */
    public void showRedAlert(boolean isShow) {
        if (isShow) {
            viewRed.setVisibility(View.VISIBLE);
        } else {
            viewRed.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns View.VISIBLE or View.INVISIBLE once showRedAlert has run, so callers can read the
     * current dot state.
     */
    public int getRedAlertVisibility() {
        return viewRed.getVisibility();
    }

    public MineItemView setLeftIcon(int resId) {
        ivLeftIcon.setImageResource(resId);
        return this;
    }

    public MineItemView setTextContent(String text) {
        tvTextContent.setText(text);
        return this;
    }

}
