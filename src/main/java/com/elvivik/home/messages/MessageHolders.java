package com.elvivik.home.messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvivik.home.R;
import com.elvivik.home.commons.ImageLoader;
import com.elvivik.home.commons.ViewHolder;
import com.elvivik.home.commons.models.IMessage;
import com.elvivik.home.model.MessageState;

import java.util.ArrayList;
import java.util.List;

/**
 * The holders and layouts of the message content types. A message takes the first registered type
 * whose checker accepts it and that has a holder for its side; any other message is shown by the
 * outgoing text holder.
 */
public class MessageHolders {

    private static final int VIEW_TYPE_TEXT = 0;

    private final List<ContentType> contentTypes = new ArrayList<>();

    /**
     * type must be positive; it is the view type of incoming messages and its negative that of
     * outgoing ones. A side whose holder is null is not taken by this type.
     */
    public void registerContentType(byte type, Class<? extends ViewHolder> incomingHolder, int incomingLayout,
                                    Class<? extends ViewHolder> outgoingHolder, int outgoingLayout,
                                    ContentChecker checker) {
        contentTypes.add(new ContentType(type, incomingHolder, incomingLayout, outgoingHolder, outgoingLayout, checker));
    }

    @SuppressWarnings("unchecked")
    int getViewType(IMessage message, String senderId) {
        boolean outgoing = senderId.equals(message.getUser().getName());
        for (ContentType contentType : contentTypes) {
            Class<? extends ViewHolder> holder = outgoing ? contentType.outgoingHolder : contentType.incomingHolder;
            if (holder != null && contentType.checker.isContentOfType(message, contentType.type)) {
                return outgoing ? -contentType.type : contentType.type;
            }
        }
        return VIEW_TYPE_TEXT;
    }

    ViewHolder createViewHolder(ViewGroup parent, int viewType, ImageLoader imageLoader) {
        Class<? extends ViewHolder> holderClass = OutgoingTextMessageViewHolder.class;
        int layout = R.layout.item_outgoing_text_message;
        for (ContentType contentType : contentTypes) {
            if (contentType.type == viewType) {
                holderClass = contentType.incomingHolder;
                layout = contentType.incomingLayout;
            } else if (contentType.type == -viewType) {
                holderClass = contentType.outgoingHolder;
                layout = contentType.outgoingLayout;
            }
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        try {
            ViewHolder holder = holderClass.getConstructor(View.class, Object.class).newInstance(view, null);
            if (holder instanceof IncomingTextMessageViewHolder) {
                ((IncomingTextMessageViewHolder) holder).imageLoader = imageLoader;
            }
            return holder;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + holderClass.getName(), e);
        }
    }

    public interface ContentChecker<M extends IMessage> {
        boolean isContentOfType(M message, byte type);
    }

    /**
     * Base of the incoming holders; the adapter hands it the list's image loader.
     */
    public abstract static class IncomingTextMessageViewHolder<M> extends ViewHolder<M> {

        private ImageLoader imageLoader;

        public IncomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView);
        }

        protected ImageLoader getImageLoader() {
            return imageLoader;
        }
    }

    /**
     * The user's own text; R.id.state shows when it failed to send, and a tap on it resends.
     */
    public static class OutgoingTextMessageViewHolder extends ViewHolder<IMessage> {

        private final TextView content;
        private final View state;

        public OutgoingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView);
            content = itemView.findViewById(R.id.content);
            state = itemView.findViewById(R.id.state);
        }

        @Override
        public void onBind(IMessage message) {
            content.setText(message.getText());
            state.setVisibility(message.getMessageState() == MessageState.SEND_ERROR ? View.VISIBLE : View.GONE);
        }
    }

    private static class ContentType {
        final byte type;
        final Class<? extends ViewHolder> incomingHolder;
        final int incomingLayout;
        final Class<? extends ViewHolder> outgoingHolder;
        final int outgoingLayout;
        final ContentChecker checker;

        ContentType(byte type, Class<? extends ViewHolder> incomingHolder, int incomingLayout,
                    Class<? extends ViewHolder> outgoingHolder, int outgoingLayout, ContentChecker checker) {
            this.type = type;
            this.incomingHolder = incomingHolder;
            this.incomingLayout = incomingLayout;
            this.outgoingHolder = outgoingHolder;
            this.outgoingLayout = outgoingLayout;
            this.checker = checker;
        }
    }
}
