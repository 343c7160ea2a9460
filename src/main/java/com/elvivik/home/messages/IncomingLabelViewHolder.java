/*
 * Shows a message's string payload as a row of tappable labels in a flex box layout, and reports a
 * tapped label to the CallbackManager singleton. onBind stores the message and its list in fields
 * that the click handler reads later, so a tap always acts on the most recently bound message.
 * When the list has exactly two items whose joined text equals one fixed string, the labels are
 * drawn as a feedback pair with icons. Otherwise each label is plain text.
 */
package com.elvivik.home.messages;

import android.content.Context;
import android.support.annotation.Keep;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvivik.home.R;
import com.elvivik.home.messages.callback.CallbackManager;
import com.elvivik.home.model.Message;
import com.elvivik.home.view.ElvivikFlexBoxLayout;
import com.elvivik.home.view.adapter.ElvivikViewAdapter;
import com.lanrovan.android.skyline.Skyline;

import java.util.List;

@Keep
public class IncomingLabelViewHolder extends MessageHolders.IncomingTextMessageViewHolder<Message<List<String>>> {

    private ElvivikFlexBoxLayout flexBox;

    private List<String> mItemList;

    /**
     * Kept so that a click can report the whole message along with the tapped text.
     */
    private Message<List<String>> mIMessage;

    public IncomingLabelViewHolder(View itemView, Object payload) {
        super(itemView, payload);
        initView(itemView, payload);
    }

    @Override
    public void onBind(Message<List<String>> message) {

        this.mIMessage = message;

        if (flexBox != null) {

            // Stored in a field instead of a local because both createView and onClick read it
            // after onBind returns.
            mItemList = message.getPayload();

            ElvivikViewAdapter<String> adapter = new ElvivikViewAdapter<String>(mItemList) {
                @Override
                public View createView(int position) {

                    // isFeedBack is evaluated again for every item created, but it gives the same
                    // answer for all items of one list.
                    if (isFeedBack(mItemList)) {
                        return getFeedBackView(flexBox.getContext(), mItemList.get(position), position);
                    }
                    return getNormalView(flexBox.getContext(), mItemList.get(position));
                }
            };

            flexBox.bindAdapter(adapter, new ElvivikFlexBoxLayout.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View itemView) {
                    // Delegates to the holder's onClick, which reads the holder's current fields
                    // rather than values captured here.
                    IncomingLabelViewHolder.this.onClick(position, itemView);
                }
            });
        }
    }

    /**
     * Plain labels use the same text view id as the feedback layout but have no icon.
     */
    private View getNormalView(Context context, String text) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat_label_normal, null);

        TextView textView = view.findViewById(R.id.tv_item_choice_feedback);
        textView.setText(text);

        return view;
    }

    private View getFeedBackView(Context context, String text, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat_choice_feedback, null);

        TextView textView = view.findViewById(R.id.tv_item_choice_feedback);
        ImageView imageView = view.findViewById(R.id.iv_item_choice_feedback);

        textView.setText(text);
        // Position 0 gets the good-feedback icon and every other position gets the bad-feedback
        // one, so in a feedback pair the first item is good and the second is bad.
        imageView.setImageDrawable(position == 0 ? context.getResources().getDrawable(R.drawable.ico_good_feedback) : context.getResources().getDrawable(R.drawable.ico_bad_feedback));
        return view;
    }

    private boolean isFeedBack(List<String> itemList) {
        // Only a list of exactly two items can qualify. Null and empty lists return false before
        // any joining.
        if (itemList == null || itemList.isEmpty() || itemList.size() != 2) {
            return false;
        }

        StringBuilder builder = new StringBuilder();
        for (String item : itemList) {
            builder.append(item);
        }

        // The items are joined with no separator before the comparison, so any two-item split of
        // the same fixed text also counts as feedback.
        return "已解决未解决".equals(builder.toString());
    }

    private void initView(View itemView, Object payload) {
        flexBox = itemView.findViewById(R.id.flexBox);
    }

    private void onClick(int position, View itemView) {
        // Covers a tap before any bind, or on a message with a null or empty payload. position is
        // taken to index mItemList, because it comes from the adapter built on that list.
        if (mItemList == null || mItemList.isEmpty()) {
            return;
        }

        // The message is reported before the tapped text, so listeners receive them in that order.
        CallbackManager.getInstance().notifyMessage(mIMessage);

        String text = mItemList.get(position);
        CallbackManager.getInstance().notifyText(text);

        // Two specific label texts also record a tracking event; all other labels are only
        // reported through the callbacks.
        if ("问社保".equals(text)) {
            Skyline.track("click_social_security_on_elvivik_page");
        } else if ("问公积金".equals(text)) {
            Skyline.track("click_housing_fund_on_elvivik_page");
        }
    }
}
