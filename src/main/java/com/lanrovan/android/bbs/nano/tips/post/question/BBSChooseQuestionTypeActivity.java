package com.lanrovan.android.bbs.nano.tips.post.question;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
 * Lets the user pick a question type. It finishes with RESULT_OK (-1) and the chosen type in
 * "SELECTED_TYPE", or with RESULT_CANCELED (0) on cancel or load failure.
 */
public class BBSChooseQuestionTypeActivity extends BBSBaseActivity {
    private BBSQuestionType.DataBean selectedType;
    private int selectedTextColor;
    private LinearLayout contentLayout;
    private int selectedStrokeColor;
    private int normalStrokeColor;
    private ProgressBar progressBar;
    private List<BBSQuestionType.DataBean> questionTypes;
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
        this.progressBar = (ProgressBar) findViewById(R.id.progress);
        this.contentLayout = (LinearLayout) findViewById(R.id.linear_content);
        BBSBaseTitle bBSBaseTitle = (BBSBaseTitle) findViewById(R.id.bbs_action_bar);
        bBSBaseTitle.setTitle("选择分类");
        bBSBaseTitle.setOnTitleClickListener(() -> cancel());
        // May be null, in which case no type starts highlighted.
        this.selectedType = (BBSQuestionType.DataBean) getIntent().getSerializableExtra("SELECTED_TYPE");
        // A load error toasts and closes the screen through onLoadFailed.
        BBSRemoteClient.getQuestionTypes(true).subscribe(result -> onQuestionTypesLoaded(result), error -> onLoadFailed(error));
    }

    private void cancel() {
        setResult(0);
        finish();
    }

    private void onQuestionTypesLoaded(BBSRemoteResult bBSRemoteResult) {
        // An empty type list is thrown as an error rather than drawn as an empty screen.
        if (BBSQuestionType.isEmpty((BBSQuestionType) bBSRemoteResult.data)) {
            throw new RuntimeException("返回数据为空");
        }
        this.questionTypes = ((BBSQuestionType) bBSRemoteResult.data).data;
        showQuestionTypes();
    }

    private void onLoadFailed(Throwable th) {
        BBSToastGenerator.show(BBSBaseRemoteClient.getErrorMessage(this, th));
        setResult(0);
        finish();
    }

    private void showQuestionTypes() {
        // 8 is View.GONE.
        this.progressBar.setVisibility(8);
        this.typeViews.clear();
        int i = 0;
        LinearLayout linearLayout = null;
        // Three type views per row; a new row starts every third item.
        for (BBSQuestionType.DataBean dataBean : this.questionTypes) {
            TextView typeView = createTypeView(dataBean);
            this.typeViews.add(typeView);
            typeView.setOnClickListener(view -> onTypeClicked(typeView, dataBean, view));
            // Index 0 of each group of three opens a new horizontal row, so 7 types give rows of
            // 3, 3 and 1.
            if (i == 0) {
                linearLayout = new LinearLayout(this);
                linearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                linearLayout.setOrientation(0);
                this.contentLayout.addView(linearLayout);
                // The cast only works after addView, which converts the plain
                // ViewGroup.LayoutParams into LinearLayout.LayoutParams.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
                layoutParams.topMargin = BBSDensityUtil.dip2px(this, 16.0f);
                linearLayout.setLayoutParams(layoutParams);
            }
            linearLayout.addView(typeView);
            i = (i + 1) % 3;
        }
        // Once the content width is known, spread the remaining space evenly as side margins.
        this.contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so this runs once; setting margins below would otherwise trigger
                // another layout pass and call it again.
                BBSChooseQuestionTypeActivity.this.contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Each row holds three 98dp cells with a margin on both sides, which makes six
                // margins. At 1080px width and density 3: (1080 - 3*294) / 6 = 33px each. Short
                // last rows get the same margin, so their cells line up with the columns above.
                int width = (BBSChooseQuestionTypeActivity.this.contentLayout.getWidth() - (BBSDensityUtil.dip2px(BBSChooseQuestionTypeActivity.this, 98.0f) * 3)) / 6;
                for (TextView textView : BBSChooseQuestionTypeActivity.this.typeViews) {
                    // Already LinearLayout.LayoutParams, since adding the view to its row
                    // converted them.
                    LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) textView.getLayoutParams();
                    layoutParams2.leftMargin = width;
                    layoutParams2.rightMargin = width;
                    textView.setLayoutParams(layoutParams2);
                }
            }
        });
    }

    private void onTypeClicked(TextView textView, BBSQuestionType.DataBean dataBean, View view) {
        // Reset every view before highlighting the clicked one, so only one stays selected.
        for (TextView textView2 : this.typeViews) {
            textView2.setBackground(createBackground(false));
            textView2.setTextColor(this.normalTextColor);
        }
        textView.setBackground(createBackground(true));
        textView.setTextColor(this.selectedTextColor);
        Intent intent = new Intent();
        intent.putExtra("SELECTED_TYPE", dataBean);
        setResult(-1, intent);
        finish();
    }

    private TextView createTypeView(BBSQuestionType.DataBean dataBean) {
        // Matched by id, not identity, because the preselected bean arrives through the intent as
        // a separate object.
        boolean z = this.selectedType != null && this.selectedType.id == dataBean.id;
        TextView textView = new TextView(this);
        textView.setLayoutParams(new ViewGroup.LayoutParams(BBSDensityUtil.dip2px(this, 98.0f), BBSDensityUtil.dip2px(this, 40.0f)));
        textView.setText(dataBean.name);
        textView.setTextSize(16.0f);
        textView.setTextColor(z ? this.selectedTextColor : this.normalTextColor);
        // 17 is Gravity.CENTER.
        textView.setGravity(17);
        textView.setBackground(createBackground(z));
        return textView;
    }

    private GradientDrawable createBackground(boolean z) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Shape 0 is a rectangle; -1 fills it white.
        gradientDrawable.setShape(0);
        gradientDrawable.setStroke(BBSDensityUtil.dip2px(this, 1.0f), z ? this.selectedStrokeColor : this.normalStrokeColor);
        gradientDrawable.setColor(-1);
        gradientDrawable.setCornerRadius(BBSDensityUtil.dip2px(this, 8.0f));
        return gradientDrawable;
    }

    /**
     * dataBean may be null to open with nothing preselected.
     */
    public static Intent createIntent(Context context, BBSQuestionType.DataBean dataBean) {
        Intent intent = new Intent(context, BBSChooseQuestionTypeActivity.class);
        intent.putExtra("SELECTED_TYPE", dataBean);
        return intent;
    }
}
