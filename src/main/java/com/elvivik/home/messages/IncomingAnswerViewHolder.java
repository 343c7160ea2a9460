/*
 * Binds a plain answer message. Its text is shown as rich text in the content view, and any URL
 * clicked inside it is wrapped in a Service and reported to the CallbackManager singleton. The
 * view lookup is done once in the constructor, and if the layout has no content view, binding does
 * nothing.
 */
package com.elvivik.home.messages;

import android.support.annotation.Keep;
import android.view.View;
import android.widget.TextView;

import com.elvivik.home.R;
import com.elvivik.home.messages.callback.CallbackManager;
import com.elvivik.home.model.Message;
import com.elvivik.home.model.Service;
import com.elvivik.home.utils.RichTextProvider;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

@Keep
public class IncomingAnswerViewHolder extends MessageHolders.IncomingTextMessageViewHolder<Message> {

    private TextView content;

    public IncomingAnswerViewHolder(View itemView, Object payload) {
        super(itemView, payload);
        initView(itemView, payload);
    }

    @Override
    public void onBind(Message message) {
        if (content != null) {
            RichTextProvider.setRichText(content, message.getText(), new OnUrlClickListener() {
                @Override
                public boolean urlClicked(String url) {
                    // Each click creates a new Service from the raw URL, and returning true
                    // reports the click as handled.
                    CallbackManager.getInstance().notifyService(new Service(url));
                    return true;
                }
            });
        }
    }

    private void initView(View itemView, Object payload) {
        content = itemView.findViewById(R.id.content);
    }
}
