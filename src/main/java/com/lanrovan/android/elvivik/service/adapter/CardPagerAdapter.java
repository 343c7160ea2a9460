/*
 * Builds one card page per Account for a ViewPager. setAccounts copies the accounts and notifies.
 * Because getItemPosition returns POSITION_NONE, each page is then rebuilt by instantiateItem,
 * which binds it as an add-shebao card or a shebao card. The adapter is each card's click
 * listener: the Account is stored as a tag on the card, and onClick reads it back and forwards it
 * to the OnClickCardListener.
 */
package com.lanrovan.android.elvivik.service.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.afuchaservicesdk.R;
import com.lanrovan.android.elvivik.service.bean.Account;
import com.lanrovan.lib.common.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends PagerAdapter implements View.OnClickListener {

    private Context context;

    /**
     * Stays null until the first setAccounts; getCount and getAccount treat null as empty.
     */
    private List<Account> accounts;

    public CardPagerAdapter(Context context) {
        this.context = context;
    }

    private OnClickCardListener cardListener;

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list are
     * not seen. The argument must be non-null, because addAll runs after clear.
     */
    public void setAccounts(List<Account> accounts) {
        if (null == this.accounts) {
            this.accounts = new ArrayList<>();
        }
        this.accounts.clear();
        this.accounts.addAll(accounts);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return accounts == null ? 0 : accounts.size();
    }

    /**
     * Clamps positions past the end to the last account: with 3 accounts, position 5 returns index
     * 2. An empty or unset list returns null.
     */
    public Account getAccount(int position) {
        if (accounts == null || accounts.size() == 0) {
            return null;
        }
        if (position >= accounts.size()) {
            return accounts.get(accounts.size() - 1);
        }
        return accounts.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflating with a null parent drops the root's XML layout_ attributes, so the view gets
        // default params when container.addView adds it.
        View cardView = LayoutInflater.from(context).inflate(R.layout.view_user_card, null);
        ViewHolder holder = new ViewHolder(cardView);
        Account account = getAccount(position);
        if (account != null) {
            // The add-shebao check comes first. An account of neither type keeps the layout's
            // default visibility and gets no click handler.
            if (account.isAddShebaoType()) {
                holder.bindAddShebao(account);
            } else if (account.isShebaoType()) {
                holder.bindShebao(account);
            }
        }
        // 将View加到container里面显示
        container.addView(cardView);
        // Returning the view itself as the page key lets isViewFromObject compare by identity and
        // lets destroyItem cast the key back to View.
        return cardView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    public void setOnClickCardListener(OnClickCardListener listener) {
        cardListener = listener;
    }


    public interface OnClickCardListener {
        void onCardClick(Account account);
    }


    /**
     * Looks up one card's child views a single time. A new holder is made for each page and is not
     * kept on the view.
     */
    class ViewHolder {
        View cardView;
        View linearCardLayout;
        View linearAddLayout;
        TextView tvOrgName;        // 组织机构名称
        TextView tvLocation;       // 缴存地
        TextView tvStatusTitle;    // 参保状态
        TextView tvStatusValue;    // 参保状态值
        TextView tvLastTimeTitle;  // 最近缴纳
        TextView tvLastTimeValue;  // 最近缴纳值
        TextView tvAddCardTitle;   // 添加账户标题
        ImageView ivTextNone;      // 参保状态为空时的展位图
        ImageView ivDateNone;      // 最近缴纳日期为空时的展位图

        public ViewHolder(View view) {
            cardView = view.findViewById(R.id.Relative_Card_View);
            linearCardLayout = view.findViewById(R.id.Linear_Card_Layout);
            linearAddLayout = view.findViewById(R.id.Linear_Add_Layout);

            tvOrgName = view.findViewById(R.id.TextView_OrgName);
            tvLocation = view.findViewById(R.id.TextView_Location);
            tvStatusTitle = view.findViewById(R.id.TextView_Status_Title);
            tvStatusValue = view.findViewById(R.id.TextView_Status_Value);
            tvLastTimeTitle = view.findViewById(R.id.TextView_Last_Time_Title);
            tvLastTimeValue = view.findViewById(R.id.TextView_Last_Time_Value);

            tvAddCardTitle = view.findViewById(R.id.tvAddCardTitle);

            ivTextNone = view.findViewById(R.id.ImageView_Text_None);
            ivDateNone = view.findViewById(R.id.ImageView_Date_None);
        }

        public void bindCardClick(Account account) {
            // The tag key is the card's own id, the same id onClick checks and then uses to read
            // the Account back. Keyed setTag needs a resource id, which an R.id view id is.
            cardView.setTag(cardView.getId(), account);
            cardView.setOnClickListener(CardPagerAdapter.this);
        }

        private void setCardBackground(int resId) {
            cardView.setBackgroundResource(resId);
        }

        public void bindAddShebao(Account account) {
            ViewUtils.show(linearAddLayout);
            ViewUtils.hide(linearCardLayout);
            tvAddCardTitle.setText("添加社保");

            bindCardClick(account);

            // 背景
            setCardBackground(R.drawable.shape_home_card_blue_bg);
        }

        public void bindShebao(Account account) {
            ViewUtils.show(linearCardLayout);
            ViewUtils.hide(linearAddLayout);
            tvOrgName.setText(account.name);
            tvLocation.setText(account.organizationName);
            // 参保状态 前端不做处理
            String status = account.status;
            tvStatusTitle.setText("参保状态：");
            // An empty or null status shows the placeholder image instead of the value text.
            if (!TextUtils.isEmpty(status)) {
                tvStatusValue.setText(status);
                ViewUtils.show(tvStatusValue);
                ViewUtils.hide(ivTextNone);
            } else {
                ViewUtils.show(ivTextNone);
                ViewUtils.hide(tvStatusValue);
            }
            // 最近缴纳日期
            tvLastTimeTitle.setText("最近缴纳：");
            // A latest date of "--" counts as missing, just like null or empty, and shows the date
            // placeholder.
            if (!TextUtils.isEmpty(account.latestDate) && !"--".equals(account.latestDate)) {
                tvLastTimeValue.setText(account.latestDate);
                ViewUtils.show(tvLastTimeValue);
                ViewUtils.hide(ivDateNone);
            } else {
                ViewUtils.show(ivDateNone);
                ViewUtils.hide(tvLastTimeValue);
            }

            // 点击跳转
            bindCardClick(account);

            // 背景
            setCardBackground(R.drawable.shape_home_card_blue_bg);
        }

    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager destroy and rebuild every page after
        // notifyDataSetChanged, so setAccounts also refreshes cards already on screen.
        return POSITION_NONE;
    }

    @Override
    public void onClick(View v) {
        // Only card-view clicks are handled. A click with no listener set, or with no Account tag,
        // does nothing.
        int id = v.getId();
        if (id == R.id.Relative_Card_View) {
            if (cardListener == null) {
                return;
            }
            Account account = (Account) v.getTag(id);
            if (account == null) {
                return;
            }
            cardListener.onCardClick(account);
        }
    }
}
