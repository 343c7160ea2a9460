/*
 * Binds a chat message whose payload is a list of images: the message text is shown as rich text,
 * and the images are shown in an ImageLayout. Clicking a link in the text or tapping an image
 * wraps that link in a Service and passes it to the CallbackManager singleton. Views are looked up
 * once in the constructor. onBind can run many times and builds a new listener and adapter on each
 * call. Each half of the bind is skipped when its view is missing from the layout.
 */
package com.elvivik.home.messages;

import android.support.annotation.Keep;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvivik.home.R;
import com.elvivik.home.messages.callback.CallbackManager;
import com.elvivik.home.model.Image;
import com.elvivik.home.model.Message;
import com.elvivik.home.model.Service;
import com.elvivik.home.utils.RichTextProvider;
import com.elvivik.home.view.ImageLayout;
import com.elvivik.home.view.adapter.ElvivikViewAdapter;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

import java.util.List;

/**
 * Holder for incoming text messages
 */
@Keep
public class IncomingAnswerRecommendViewHolder
        extends MessageHolders.IncomingTextMessageViewHolder<Message<List<Image>>> {

    private ImageLayout imageLayout;

    private TextView content;

    public IncomingAnswerRecommendViewHolder(View itemView, Object payload) {
        super(itemView, payload);
        initView(itemView, payload);
    }

    @Override
    public void onBind(Message<List<Image>> message) {
        if (content != null) {
            RichTextProvider.setRichText(content, message.getText(), new OnUrlClickListener() {
                @Override
                public boolean urlClicked(String url) {
                    CallbackManager.getInstance().notifyService(new Service(url));
                    // Returning true reports the URL click as handled here.
                    return true;
                }
            });
        }

        if (imageLayout != null) {

            // Held as final so the listener below keeps this bind's list, even if a later bind
            // replaces the adapter.
            final List<Image> images = message.getPayload();

            imageLayout.setOnItemClickListener(new ImageLayout.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (position < 0) {
                        //此图片不可点击
                        return;
                    }

                    // A null image at this position is ignored, so no Service is sent for it.
                    Image image = images.get(position);
                    if (image != null) {
                        CallbackManager.getInstance().notifyService(new Service(image.getLink()));
                    }
                }
            });

            // A new adapter over the same payload list is created on every bind. createView
            // inflates one ImageView per item and loads its picture through the holder's image
            // loader.
            ElvivikViewAdapter<Image> elvivikViewAdapter = new ElvivikViewAdapter<Image>(images) {
                @Override
                public View createView(int position) {
                    // The inflated root is cast straight to ImageView, so the item layout's root
                    // must be an ImageView or this throws ClassCastException.
                    ImageView imageView = (ImageView) LayoutInflater.from(imageLayout.getContext()).inflate(R.layout.item_image_view, null);

                    getImageLoader().displayImage(imageView, getItem(position).getImage(), null);
                    return imageView;
                }
            };

            imageLayout.setAdapter(elvivikViewAdapter);
        }
    }

    /**
     * Called once from the constructor; payload is not used here.
     */
    private void initView(View itemView, Object payload) {
        content = itemView.findViewById(R.id.content);
        imageLayout = itemView.findViewById(R.id.imageLayout);
    }
}
