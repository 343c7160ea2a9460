/*
 * Shows the first recommended service from a message's payload as an image with a label. Tapping
 * the image records a tracking event with the service id and passes the service link to the
 * CallbackManager singleton. onBind stores that first item in mDetail, which onClick reads, and
 * the holder itself serves as the image's click listener.
 */
package com.elvivik.home.messages;

import android.support.annotation.Keep;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvivik.home.R;
import com.elvivik.home.messages.callback.CallbackManager;
import com.elvivik.home.model.Message;
import com.elvivik.home.model.RecommendDetail;
import com.elvivik.home.model.Service;
import com.elvivik.home.utils.JsonObjectBuilder;
import com.lanrovan.android.skyline.Skyline;

import java.util.List;

@Keep
public class IncomingServiceViewHolder extends MessageHolders.IncomingTextMessageViewHolder<Message<List<RecommendDetail>>> implements View.OnClickListener {

    private ImageView image;

    private TextView content;

    private RecommendDetail mDetail;

    public IncomingServiceViewHolder(View itemView, Object payload) {
        super(itemView, payload);
        initView(itemView, payload);
    }

    @Override
    public void onBind(Message<List<RecommendDetail>> message) {
        List<RecommendDetail> details = message.getPayload();

        // Clearing mDetail here makes a later tap on the old image do nothing, although the views
        // keep their previous content.
        if (details == null || details.isEmpty()) {
            mDetail = null;
            return;
        }

        // Only the first entry is shown; the rest of the list is ignored.
        mDetail = details.get(0);

        // The label and the click listener are set only when the image view exists.
        if (image != null && mDetail != null) {
            getImageLoader().displayImage(image, mDetail.imgUrl, null);

            if (content != null) {
                content.setText(mDetail.getLabel());
            }

            image.setOnClickListener(this);
        }
    }

    private void initView(View itemView, Object payload) {
        content = itemView.findViewById(R.id.content);
        image = itemView.findViewById(R.id.image);
    }

    @Override
    public void onClick(View v) {
        if (mDetail != null) {
            // The tracking event is recorded before the service is reported.
            Skyline.track("click_tools_on_dialog_on_elvivik_page", new JsonObjectBuilder().put("fc_tools_id", String.valueOf(mDetail.id)).build());
            CallbackManager.getInstance().notifyService(new Service(mDetail.link));
        }
    }
}
