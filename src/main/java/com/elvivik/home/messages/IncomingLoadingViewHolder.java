/*
 * Shows a loading indicator by starting the frame animation held by the loading image view each
 * time a message is bound. The started AnimationDrawable is kept in a field so that recycle can
 * stop it. Stopping the animation depends on a call to recycle.
 */
package com.elvivik.home.messages;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Keep;
import android.view.View;
import android.widget.ImageView;

import com.elvivik.home.R;
import com.elvivik.home.model.Message;

@Keep
public class IncomingLoadingViewHolder extends MessageHolders.IncomingTextMessageViewHolder<Message> {

    private ImageView loading;
    private AnimationDrawable mAnimationDrawable;

    public IncomingLoadingViewHolder(View itemView, Object payload) {
        super(itemView, payload);
        this.loading = itemView.findViewById(R.id.loading);
    }

    @Override
    public void onBind(Message message) {
        if (loading != null) {
            Drawable drawable = loading.getDrawable();

            // Only an AnimationDrawable is started. Any other drawable, or none, leaves the field
            // as it was.
            if (drawable instanceof AnimationDrawable) {
                mAnimationDrawable = (AnimationDrawable) drawable;
                mAnimationDrawable.start();
            }
        }
    }

    public void recycle() {
        if (mAnimationDrawable != null) {
            mAnimationDrawable.stop();
        }

        // Cleared so that a second recycle call, or one made without an earlier bind, does
        // nothing.
        mAnimationDrawable = null;
    }
}
