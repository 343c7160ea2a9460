/*
 * Shows or hides a like-and-reply bottom bar on a web view detail page, based on values kept in
 * the context store. updateBottomBar decides from the detail type and the no-reply flag.
 * showBottomBar inflates the bar into the host's bottomBar container, stores the like icon and an
 * animator in the store, routes both clicks to the presenter and then asks the presenter to load
 * the like status. setLikeState, setReplyCount and playLikeAnimation later update the inflated
 * views, and playLikeAnimation depends on the store entries written by showBottomBar.
 */
package com.lanrovan.android.bbs.sdk.webview.detail.widget;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.wacai.webview.WacWebViewContext;
import com.lanrovan.android.bbs.R;
import com.lanrovan.android.bbs.lib.profession.utils.BBSLikeIconAnimator;
import com.lanrovan.android.bbs.lib.profession.utils.BBSUnitUtils;
import com.lanrovan.android.bbs.sdk.webview.detail.BBSDetailBottomBar;
import com.lanrovan.android.bbs.sdk.webview.detail.BBSDetailPresenter;

public class BBSDetailDetailBottomBarImpl implements BBSDetailBottomBar {
    /**
     * Receives every click and the like-status load, and decides whether replies are forbidden.
     */
    private BBSDetailPresenter presenter;

    public BBSDetailDetailBottomBarImpl(BBSDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void updateBottomBar(WacWebViewContext ctx) {
        // A missing detail type defaults to an empty string, which matches neither accepted type,
        // so the bar is hidden.
        String detailType = ctx.getStore().getOrDefault("DETAIL_TYPE_KEY", "");
        boolean show = TextUtils.equals(detailType, "DETAIL_TYPE_THREAD") || TextUtils.equals
                (detailType, "DETAIL_TYPE_WEIBO");
        // A no-reply page hides the bar even for a thread or weibo detail.
        boolean isNoReply = ctx.getStore().getOrDefault("DETAIL_IS_NOREPLY_KEY", false);
        if (!show || isNoReply) {
            hideBottomBar(ctx);
        } else {
            showBottomBar(ctx);
        }
    }

    /**
     * Safe to call repeatedly. If the bar already exists it is only made visible; inflation,
     * listeners and loadLikeStatus run only on the first show for this root view.
     */
    public void showBottomBar(WacWebViewContext ctx) {
        // The bar is looked up from the host's root view on every call rather than held in a
        // field, so it belongs to whichever host the context currently reports.
        ViewGroup rootBottomBar = (ViewGroup) ctx.getHost().getRootView();
        View bottomBar = rootBottomBar.findViewById(R.id.bbs_detail_bottom_bar);

        if (bottomBar != null) {
            bottomBar.setVisibility(View.VISIBLE);
            return;
        }

        // Passing the bottomBar container as the parent attaches the inflated layout to it, so
        // later findViewById calls on the root reach the new views.
        LayoutInflater.from(rootBottomBar.getContext())
                .inflate(R.layout.bbs_thread_detail_bottom_bar, (ViewGroup) rootBottomBar.findViewById(R.id
                        .bottomBar));

        ImageView imageView = rootBottomBar.findViewById(R.id.detail_bottom_bar_like);
        ImageView likeAnim = rootBottomBar.findViewById(R.id
                .detail_bottom_bar_like_copy);

        // Kept so that playLikeAnimation can find the icon again without a view lookup.
        ctx.getStore().put("LIKE_ICON_KEY", imageView);

        // the animator is stored under the like icon's hash code
        String hashKey = imageView == null ? "null" : String.valueOf(imageView.hashCode());

        // An animator is created only when none is stored under this key yet.
        if (ctx.getStore().get(hashKey) == null) {
            // The animator is built on the copy icon, not on the clickable icon.
            BBSLikeIconAnimator likeIconAnimator = new BBSLikeIconAnimator(likeAnim);
            ctx.getStore().put(hashKey, likeIconAnimator);
        }

        imageView.setOnClickListener(v -> onLikeClick(ctx, v));

        rootBottomBar.findViewById(R.id.detail_bottom_bar_reply).setOnClickListener(v -> onReplyClick(ctx, v));

        presenter.loadLikeStatus(ctx);
    }

    private void onLikeClick(WacWebViewContext ctx, View view) {
        presenter.onLikeClick(ctx);
    }

    private void onReplyClick(WacWebViewContext ctx, View view) {
        presenter.onReplyClick(ctx);
    }

    public void hideBottomBar(WacWebViewContext ctx) {
        ViewGroup rootBottomBar = (ViewGroup) ctx.getHost().getRootView();
        View bottomBar = rootBottomBar.findViewById(R.id.bbs_detail_bottom_bar);
        if (bottomBar != null) {
            bottomBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLikeState(WacWebViewContext ctx, boolean isLiked) {
        View rootView = ctx.getHost().getRootView();
        View like = rootView.findViewById(R.id.detail_bottom_bar_like);
        // Returns without changes when the bar has not been inflated yet.
        if (like == null) {
            return;
        }
        ImageView img = rootView.findViewById(R.id.detail_bottom_bar_like);
        ImageView imgCopy = rootView.findViewById(R.id.detail_bottom_bar_like_copy);

        img.setImageResource(isLiked ? R.mipmap.bbs_icon_like : R.mipmap.bbs_icon_unlike);
        // Both icons get the same image, so the animated copy always matches the visible state.
        imgCopy.setImageResource(isLiked ? R.mipmap.bbs_icon_like : R.mipmap.bbs_icon_unlike);
        ctx.getStore().put("DETAIL_LIKE_KEY", isLiked);
    }

    @Override
    public void setReplyCount(WacWebViewContext ctx, int count) {
        // While the presenter reports replies as forbidden, both reply texts are left unchanged.
        if (presenter.isReplyForbidden(ctx)) return;
        View rootView = ctx.getHost().getRootView();
        TextView replyCount = rootView.findViewById(R.id.reply_count);
        TextView replyBtnMessage = rootView.findViewById(R.id.reply_button_message);

        // Any count of 1 or more shows the formatted total and the short prompt; 0 or a negative
        // count clears the total and shows the longer prompt.
        if (count > 0) {
            replyCount.setText("共" + BBSUnitUtils.formatCount(count) + "条回复");
            replyBtnMessage.setText("我来说几句");
        } else {
            replyCount.setText("");
            replyBtnMessage.setText("我来说几句, 抢个头条");
        }
    }

    @Override
    public void playLikeAnimation(WacWebViewContext ctx) {
        Object likeIcon = ctx.getStore().get("LIKE_ICON_KEY");
        String hashKey = likeIcon == null ? "null" : String.valueOf(likeIcon.hashCode());

        // Plays only when the stored icon is an ImageView and a BBSLikeIconAnimator is stored
        // under its hash code; otherwise the call does nothing.
        if (likeIcon != null && likeIcon instanceof ImageView && ctx.getStore().get(hashKey) != null
                && ctx.getStore().get(hashKey) instanceof BBSLikeIconAnimator) {
            BBSLikeIconAnimator likeIconAnimator = (BBSLikeIconAnimator) ctx.getStore().get(hashKey);
            likeIconAnimator.play();
        }
    }
}
