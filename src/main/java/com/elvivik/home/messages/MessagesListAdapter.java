/*
 * Holds the chat's messages and reports each change with the narrowest notify call, so
 * MessagesList's follow-the-end scrolling sees exact inserts. MessageHolders picks each row's view
 * type and builds its holder. This adapter binds the message and wires the registered click
 * listeners on every bind.
 */
package com.elvivik.home.messages;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.elvivik.home.commons.ImageLoader;
import com.elvivik.home.commons.ViewHolder;
import com.elvivik.home.commons.models.IMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's messages, oldest first. Messages whose user name is senderId are outgoing. Messages
 * are found by identity, since ids made in the same millisecond can repeat.
 */
public class MessagesListAdapter<M extends IMessage> extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Indexes in this list are the adapter positions RecyclerView uses.
     */
    private final List<M> items = new ArrayList<>();
    /**
     * Keyed by view id; registering the same id again replaces the earlier listener.
     */
    private final SparseArray<OnMessageViewClickListener<M>> viewClickListeners = new SparseArray<>();
    /**
     * MessageHolders compares this with each message's user name to tell outgoing messages from
     * incoming ones.
     */
    private final String senderId;
    private final MessageHolders holders;
    private final ImageLoader imageLoader;
    private boolean active = true;

    public MessagesListAdapter(String senderId, MessageHolders holders, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.holders = holders;
        this.imageLoader = imageLoader;
    }

    /**
     * An inactive adapter, whose screen is gone, binds no more views.
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addMessage(M message) {
        items.add(message);
        // This is an insert at the last index, which MessagesList follows with a scroll to the
        // bottom.
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Appends the messages; null or empty adds nothing.
     */
    public void addMessages(List<M> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        items.addAll(messages);
        // The range starts at the first new index: with 5 items and 3 added, the size is 8 and
        // positions 5 to 7 are reported.
        notifyItemRangeInserted(items.size() - messages.size(), messages.size());
    }

    /**
     * Puts earlier messages in front of the list.
     */
    public void addHistory(List<M> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        // A front insert ends before the last item, so MessagesList scrolls for history only when
        // the list was empty before.
        items.addAll(0, messages);
        notifyItemRangeInserted(0, messages.size());
    }

    public void updateMessage(M message) {
        int position = items.indexOf(message);
        // A message not in the list is ignored.
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    public void removeMessage(M message) {
        int position = items.indexOf(message);
        // Only the first match is removed.
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Taps on the view with viewId inside any message reach the listener with that message.
     */
    public void registerViewClickListener(int viewId, OnMessageViewClickListener<M> listener) {
        viewClickListeners.put(viewId, listener);
    }

    @Override
    public int getItemViewType(int position) {
        // The type is worked out again from the message each time, so a changed message can get a
        // different holder when it is rebound.
        return holders.getViewType(items.get(position), senderId);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The image loader is passed along so incoming holders receive it.
        return holders.createViewHolder(parent, viewType, imageLoader);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Returning before onBind leaves a recycled row showing whatever it last held.
        if (!active) {
            return;
        }
        final M message = items.get(position);
        holder.onBind(message);
        // Listeners are set anew on every bind, so a click always carries the message bound at
        // that moment and not one from an earlier bind.
        for (int i = 0; i < viewClickListeners.size(); i++) {
            View view = holder.itemView.findViewById(viewClickListeners.keyAt(i));
            // A row without that view id is skipped.
            if (view != null) {
                final OnMessageViewClickListener<M> listener = viewClickListeners.valueAt(i);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onMessageViewClick(v, message);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnMessageViewClickListener<M extends IMessage> {
        void onMessageViewClick(View view, M message);
    }
}
