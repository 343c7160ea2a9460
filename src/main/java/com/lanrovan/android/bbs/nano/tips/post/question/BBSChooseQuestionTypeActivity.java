/*
 * Shows the question types fetched from BBSRemoteClient as a grid of bordered text tiles, three
 * per row, and highlights the tile whose id matches the type passed in. onCreate resolves colors
 * and the preselected type, then subscribes to getQuestionTypes. On success the list is stored and
 * showQuestionTypes builds the rows, then registers a one-shot layout listener that sets side
 * margins once the content width is known. A tile click restyles every tile, returns the clicked
 * type and finishes. The typeViews list is filled while the grid is built and read by both the
 * margin listener and the click handler.
 */
package com.lanrovan.android.bbs.nano.tips.post.question;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanrovan.android.bbs.R;
import com.lanrovan.android.bbs.lib.noprofession.system.BBSDensityUtil;
import com.lanrovan.android.bbs.lib.noprofession.system.BBSResourcesCompat;
import com.lanrovan.android.bbs.lib.profession.base.BBSBaseActivity;
import com.lanrovan.android.bbs.lib.profession.base.BBSBaseTitle;
import com.lanrovan.android.bbs.lib.profession.remote.BBSBaseRemoteClient;
import com.lanrovan.android.bbs.lib.profession.remote.BBSRemoteClient;
import com.lanrovan.android.bbs.lib.profession.remote.BBSRemoteResult;
import com.lanrovan.android.bbs.lib.profession.remote.vo.BBSQuestionType;
import com.lanrovan.android.bbs.lib.profession.utils.BBSToastGenerator;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick a question type. It finishes with RESULT_OK and the chosen type in
 * "SELECTED_TYPE", or with RESULT_CANCELED on cancel or load failure.
 */
public class BBSChooseQuestionTypeActivity extends BBSBaseActivity {
    /**
     * Type chosen earlier by the caller, or null when the intent carried none; with null no tile
     * starts highlighted.
     */
    private BBSQuestionType.DataBean selectedType;
    private int selectedTextColor;
    private LinearLayout contentLayout;
    private int selectedStrokeColor;
    private int normalStrokeColor;
    private ProgressBar progressBar;
    private List<BBSQuestionType.DataBean> questionTypes;
    /**
     * Every tile built by showQuestionTypes, in list order; it is cleared at the start of each
     * build.
     */
    private List<TextView> typeViews = new ArrayList<>();
    private int normalTextColor;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.bbs_choose_question_type);
        this.selectedTextColor = BBSResourcesCompat.getColor(R.color.bbs_global_primary_color, this);
        this.normalTextColor = Color.parseColor("#93969A");
        this.selectedStrokeColor = BBSResourcesCompat.getColor(R.color.bbs_global_primary_color, this);
        this.normalStrokeColor = Color.parseColor("#DADBE0");
        this.progressBar = findViewById(R.id.progress);
        this.contentLayout = findViewById(R.id.linear_content);
        BBSBaseTitle title = findViewById(R.id.bbs_action_bar);
        title.setTitle("选择分类");
        title.setOnTitleClickListener(() -> cancel());
        // Reads the extra that createIntent writes; createTypeView compares its id to mark the
        // preselected tile.
        this.selectedType = (BBSQuestionType.DataBean) getIntent().getSerializableExtra("SELECTED_TYPE");
        // Results go to onQuestionTypesLoaded and errors to onLoadFailed.
        BBSRemoteClient.getQuestionTypes(true).subscribe(result -> onQuestionTypesLoaded(result), error -> onLoadFailed(error));
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private void onQuestionTypesLoaded(BBSRemoteResult<BBSQuestionType> result) {
        // An empty response is treated as an error rather than drawn as an empty grid; the
        // exception is thrown before anything is stored or shown.
        if (BBSQuestionType.isEmpty(result.data)) {
            throw new RuntimeException("返回数据为空");
        }
        this.questionTypes = result.data.data;
        showQuestionTypes();
    }

    private void onLoadFailed(Throwable error) {
        BBSToastGenerator.show(BBSBaseRemoteClient.getErrorMessage(this, error));
        setResult(RESULT_CANCELED);
        finish();
    }

    private void showQuestionTypes() {
        this.progressBar.setVisibility(View.GONE);
        this.typeViews.clear();
        // column cycles 0, 1, 2 and a new row starts whenever it is 0; with 7 types the rows hold
        // 3, 3 and 1 tiles.
        int column = 0;
        LinearLayout row = null;
        // Three type views per row; a new row starts every third item.
        for (BBSQuestionType.DataBean dataBean : this.questionTypes) {
            TextView typeView = createTypeView(dataBean);
            this.typeViews.add(typeView);
            typeView.setOnClickListener(view -> onTypeClicked(typeView, dataBean, view));
            if (column == 0) {
                row = new LinearLayout(this);
                row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                row.setOrientation(LinearLayout.HORIZONTAL);
                this.contentLayout.addView(row);
                // The params are read back only after addView, because LinearLayout replaces plain
                // ViewGroup.LayoutParams with its own type on add; casting before adding would
                // fail.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) row.getLayoutParams();
                layoutParams.topMargin = BBSDensityUtil.dip2px(this, 16.0f);
                row.setLayoutParams(layoutParams);
            }
            row.addView(typeView);
            column = (column + 1) % 3;
        }
        // Once the content width is known, spread the remaining space evenly as side margins.
        this.contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the margins are applied on the first
                // layout pass only; setLayoutParams below triggers another layout that would
                // otherwise call it again.
                BBSChooseQuestionTypeActivity.this.contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Leftover width after three 98dp tiles is split into six equal margins, one on
                // each side of each tile; for example, if the content is 1080px and dip2px gives
                // 294 for 98dp, each margin is (1080 - 882) / 6 = 33px.
                int width = (BBSChooseQuestionTypeActivity.this.contentLayout.getWidth() - (BBSDensityUtil.dip2px(BBSChooseQuestionTypeActivity.this, 98.0f) * 3)) / 6;
                for (TextView textView : BBSChooseQuestionTypeActivity.this.typeViews) {
                    // This cast holds because each tile was added to a LinearLayout row, which
                    // converted its params.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                    layoutParams.leftMargin = width;
                    layoutParams.rightMargin = width;
                    textView.setLayoutParams(layoutParams);
                }
            }
        });
    }

    private void onTypeClicked(TextView textView, BBSQuestionType.DataBean dataBean, View view) {
        // Resets all tiles before highlighting the clicked one; the new look shows only briefly,
        // since finish follows.
        for (TextView typeView : this.typeViews) {
            typeView.setBackground(createBackground(false));
            typeView.setTextColor(this.normalTextColor);
        }
        textView.setBackground(createBackground(true));
        textView.setTextColor(this.selectedTextColor);
        Intent intent = new Intent();
        intent.putExtra("SELECTED_TYPE", dataBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    private TextView createTypeView(BBSQuestionType.DataBean dataBean) {
        // Tiles are matched by id because the preselected bean arrives through an intent extra
        // rather than being one of the loaded objects.
        boolean selected = this.selectedType != null && this.selectedType.id == dataBean.id;
        TextView textView = new TextView(this);
        // The 98dp width must stay equal to the tile width used in the margin calculation in
        // showQuestionTypes.
        textView.setLayoutParams(new ViewGroup.LayoutParams(BBSDensityUtil.dip2px(this, 98.0f), BBSDensityUtil.dip2px(this, 40.0f)));
        textView.setText(dataBean.name);
        textView.setTextSize(16.0f);
        textView.setTextColor(selected ? this.selectedTextColor : this.normalTextColor);
        textView.setGravity(Gravity.CENTER);
        textView.setBackground(createBackground(selected));
        return textView;
    }

    /**
     * Builds a fresh drawable on each call, so no two tiles share a background instance; only the
     * border color differs between selected and normal.
     */
    private GradientDrawable createBackground(boolean selected) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setStroke(BBSDensityUtil.dip2px(this, 1.0f), selected ? this.selectedStrokeColor : this.normalStrokeColor);
        gradientDrawable.setColor(Color.WHITE);
        gradientDrawable.setCornerRadius(BBSDensityUtil.dip2px(this, 8.0f));
        return gradientDrawable;
    }

    /**
     * The same "SELECTED_TYPE" key carries the chosen type back in the result intent; a null bean
     * means no preselection.
     */
    public static Intent createIntent(Context context, BBSQuestionType.DataBean dataBean) {
        Intent intent = new Intent(context, BBSChooseQuestionTypeActivity.class);
        intent.putExtra("SELECTED_TYPE", dataBean);
        return intent;
    }
}
