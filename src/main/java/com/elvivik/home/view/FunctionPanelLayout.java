/*
 * Builds the tabbed panel of common functions. setData turns each ServiceToolItem into one page,
 * either a wrap of tool chips or a vertical list of questions, and a horizontal title list above
 * the pager picks the page. Pages and titles come from the same list in the same order, so a
 * title's adapter position is also its page index. Tapping a chip sends a Service made from the
 * entry to CallbackManager, and tapping a question sends its title text. Both taps send a Skyline
 * event first.
 */
package com.elvivik.home.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvivik.home.R;
import com.elvivik.home.messages.callback.CallbackManager;
import com.elvivik.home.model.Service;
import com.elvivik.home.model.ServiceToolItem;
import com.elvivik.home.model.ServiceToolItemContent;
import com.elvivik.home.utils.AdaptScreenUtils;
import com.elvivik.home.utils.ClickUtils;
import com.elvivik.home.utils.JsonObjectBuilder;
import com.elvivik.home.utils.ResourceUtils;
import com.elvivik.home.view.adapter.ElvivikViewAdapter;
import com.elvivik.home.view.adapter.FunctionPanelTitleRvAdapter;
import com.elvivik.home.view.adapter.FunctionPanelVpAdapter;
import com.elvivik.home.view.adapter.QuestionsRvAdapter;
import com.lanrovan.android.skyline.Skyline;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Description : 常用功能面板
 */
public class FunctionPanelLayout extends LinearLayout {
    /**
     * Kept so pages and chips can be inflated later. initView sets it from the constructor
     * argument.
     */
    private Context context;
    private FunctionPanelViewPager viewPager;
    private RecyclerView titleRecycler;

    public FunctionPanelLayout(Context context) {
        super(context);
        initView(context);
    }

    public FunctionPanelLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FunctionPanelLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this view as parent adds the layout's views as children, so the
        // findViewById calls below only work after this line.
        LayoutInflater.from(context).inflate(R.layout.function_panel_ll, this);
        this.context = context;
        viewPager = findViewById(R.id.function_panel_vp);

        titleRecycler = findViewById(R.id.function_panel_list_title_rv);
        titleRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Titles are separated by the title divider drawable with an 11 pt gap converted to
        // pixels.
        titleRecycler.addItemDecoration(new RvDecoration(context, LinearLayoutManager.HORIZONTAL, R.drawable.shape_divider_title, AdaptScreenUtils.ptToPx(11.0f)));
    }

    public void setData(List<ServiceToolItem> data) {
        setFunctionPanelData(data);
    }

    protected void setFunctionPanelData(final List<ServiceToolItem> items) {
        // Null or empty input returns without touching the current pages or titles.
        if (items == null || items.size() <= 0) {
            return;
        }

        List<View> functionPanels = new ArrayList<>();
        for (ServiceToolItem item : items) {
            // The hot tools tab is recognised either by its title string or by the item's list
            // flag. The flag is then set so the item stays marked as a tools page. Every other
            // item becomes a question list.
            if (item.getTip().equals(ResourceUtils.getString(R.string.home_hot_tools_tab_title)) || item.isListView()) {
                item.setIsListView(true);
                functionPanels.add(createToolsLayout(item));
            } else {
                functionPanels.add(createQuestionsView(item));
            }
        }

        FunctionPanelVpAdapter vpAdapter = new FunctionPanelVpAdapter(functionPanels);
        viewPager.setAdapter(vpAdapter);
        viewPager.setCurrentItem(0);
        // The offscreen limit equals the page count, so every page stays created. With three items
        // the limit is 3, and no page is destroyed when switching.
        viewPager.setOffscreenPageLimit(functionPanels.size());

        final FunctionPanelTitleRvAdapter titleAdapter = new FunctionPanelTitleRvAdapter(items);
        titleAdapter.setOnRecyclerViewListener(new FunctionPanelTitleRvAdapter.OnRecyclerViewListener() {
            @Override
            public void onSelectionChanged(int previousPosition, int currPosition) {
                // An empty tip returns before the colour change and the page switch, so selecting
                // that title changes nothing on screen.
                String tip = items.get(currPosition).getTip();
                if (TextUtils.isEmpty(tip)) {
                    return;
                }

                // Only the three known tab titles send a tab click event. Any other title just
                // switches the page.
                if (tip.equals(ResourceUtils.getString(R.string.home_shebao_question_tab_title))) {
                    Skyline.track("click_social_security_question_tab_on_elvivik_page");
                } else if (tip.equals(ResourceUtils.getString(R.string.home_gjj_question_tab_title))) {
                    Skyline.track("click_housing_fund_question_tab_on_elvivik_page");
                } else if (tip.equals(ResourceUtils.getString(R.string.home_hot_tools_tab_title))) {
                    Skyline.track("click_hot_tools_tab_on_elvivik_page");
                }

                // The titles are found by adapter position; one scrolled out of view takes its
                // colour when it is bound again. The current title turns dark and the previous one
                // grey.
                View currTitle = titleRecycler.getLayoutManager().findViewByPosition(currPosition);
                if (currTitle != null) {
                    Button currBtn = currTitle.findViewById(R.id.item_function_panel_list_title_btn);
                    currBtn.setTextColor(Color.parseColor("#FF333333"));
                }
                View previousTitle = titleRecycler.getLayoutManager().findViewByPosition(previousPosition);
                if (previousTitle != null) {
                    Button previousBtn = previousTitle.findViewById(R.id.item_function_panel_list_title_btn);
                    previousBtn.setTextColor(Color.parseColor("#FF999999"));
                }
                // Pages change here because FunctionPanelViewPager ignores swipes unless its scan
                // scroll flag has been set.
                viewPager.setCurrentItem(currPosition);
            }
        });
        titleRecycler.setAdapter(titleAdapter);
    }

    /**
     * 创建Tools列表
     */
    private FrameLayout createToolsLayout(final ServiceToolItem item) {
        // Inflated without a parent. The cast at the end needs the layout's root to be a
        // FrameLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.function_panel_tools_layout, null);
        ElvivikFlexBoxLayout toolsFlexBoxLayout = view.findViewById(R.id.layout_hot_tool);
        // The adapter gets the item's commercial list, and createView makes one chip per entry
        // showing that entry's title.
        ElvivikViewAdapter adapter = new ElvivikViewAdapter(item.getCommercial()) {
            @Override
            public View createView(int index) {
                View view = LayoutInflater.from(FunctionPanelLayout.this.context).inflate(R.layout.item_chat_choice_normal, null);
                TextView textView = view.findViewById(R.id.tv_item_choice_feedback);
                textView.setText(item.getCommercial().get(index).getTitle());
                return view;
            }
        };

        toolsFlexBoxLayout.bindAdapter(adapter, new ElvivikFlexBoxLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                ServiceToolItemContent content = item.getCommercial().get(position);
                if (content != null) {
                    // The click event, with the tool id as a string, is tracked on every tap. The
                    // service is only sent when ClickUtils.isFastClick returns false, so taps it
                    // flags as fast are tracked but open nothing.
                    Skyline.track("click_tools_on_hot_tools_on_elvivik_page", new JsonObjectBuilder().put("fc_tools_id", String.valueOf(content.getId())).build());
                    Service service = new Service(content.getId(), content.getLink(), content.getType());
                    if (!ClickUtils.isFastClick()) {
                        CallbackManager.getInstance().notifyService(service);
                    }
                }
            }
        });
        return (FrameLayout) view;
    }

    /**
     * 创建“问题和答案”列表
     */
    private RecyclerView createQuestionsView(final ServiceToolItem item) {
        // The layout's root is cast straight to RecyclerView, so it must be one.
        RecyclerView questionsRecycler = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.function_panel_questions_rv, null);
        questionsRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Questions are separated by the question divider drawable with a 16 pt gap.
        questionsRecycler.addItemDecoration(new RvDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.shape_divider_question, AdaptScreenUtils.ptToPx(16.0f)));
        QuestionsRvAdapter questionsRvAdapter = new QuestionsRvAdapter(item.getCommercial());
        questionsRvAdapter.setOnRecyclerViewListener(new QuestionsRvAdapter.OnRecyclerViewListener() {
            @Override
            public void onQuestionClick(int position) {
                ServiceToolItemContent content = item.getCommercial().get(position);
                if (content != null) {
                    // Here the id goes in as an Integer under topic_id, unlike the string tool id
                    // in the tools click.
                    JSONObject params = new JsonObjectBuilder().put("topic_id", Integer.valueOf(content.getId())).build();
                    // The event name depends on the tab: the social security and housing fund tabs
                    // each track their own event, and other tabs track nothing. The title text is
                    // still sent below in every case.
                    if (item.getTip().equals(ResourceUtils.getString(R.string.home_shebao_question_tab_title))) {
                        Skyline.track("click_social_security_question_on_elvivik_page", params);
                    } else if (item.getTip().equals(ResourceUtils.getString(R.string.home_gjj_question_tab_title))) {
                        Skyline.track("click_housing_fund_question_on_elvivik_page", params);
                    }
                    if (!ClickUtils.isFastClick()) {
                        // The question's title is sent as text, again only when isFastClick
                        // returns false.
                        CallbackManager.getInstance().notifyText(content.getTitle());
                    }
                }
            }
        });
        questionsRecycler.setAdapter(questionsRvAdapter);
        return questionsRecycler;
    }
}
