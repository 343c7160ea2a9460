package com.elvivik.home.messages;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.elvivik.home.commons.models.IMessage;

/**
 * The chat list, top to bottom; it follows messages added at its end.
 */
public class MessagesList extends RecyclerView {

    public MessagesList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public <M extends IMessage> void setAdapter(final MessagesListAdapter<M> adapter) {
        super.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                if (positionStart + itemCount == adapter.getItemCount()) {
                    scrollToBottom();
                }
            }
        });
    }

    public void scrollToBottom() {
        Adapter adapter = getAdapter();
        if (adapter != null && adapter.getItemCount() > 0) {
            scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * The keyboard comes up over the list, so the latest message is brought back into view.
     */
    public void onInputClicked() {
        scrollToBottom();
    }
}
