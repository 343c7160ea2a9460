/*
 * Drives the native bottom bar of a forum thread or feed detail page and links it to the page's
 * JavaScript. When a page finishes loading, the current URL is parsed into a detail type and id,
 * stored in the context store, and then the bar is refreshed. The JS handlers registered in the
 * constructor let the page push like state, reply count, share-sheet visibility and reply
 * permission into the store and the bar, or open a reward dialog. Reply and like taps check the
 * KEY_CLICKABLE and KEY_FORBIDDEN_REPLY flags and the login state first. A like then toggles the
 * bar, notifies the page and posts to the server. All shared state lives in the context store
 * under string keys.
 */
package com.lanrovan.android.bbs.sdk.webview.detail;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.wacai.webview.WacWebViewContext;
import com.android.wacai.webview.bridge.IJsBridge;
import com.android.wacai.webview.bridge.JsResponseCallback;
import com.android.wacai.webview.exception.WebError;
import com.android.wacai.webview.jsbridge.handler.JsCallerHandlerManager;
import com.android.wacai.webview.middleware.IOnWebViewPageFinish;
import com.android.wacai.webview.middleware.Next;
import com.android.wacai.webview.middleware.Stop;
import com.jalvotra.point.PointSDK;
import com.google.gson.JsonObject;
import com.lanrovan.android.bbs.R;
import com.lanrovan.android.bbs.lib.profession.BBSLibNeutronLaunchUtils;
import com.lanrovan.android.bbs.lib.profession.remote.BBSRemoteClient;
import com.lanrovan.android.bbs.lib.profession.utils.BBSLoginStateUtils;
import com.lanrovan.android.bbs.lib.profession.utils.BBSPointUtils;
import com.lanrovan.android.bbs.lib.profession.utils.BBSUrlUtils;
import com.lanrovan.android.bbs.nano.reward.RewardDialog;
import com.lanrovan.android.bbs.sdk.BBSLaunchUtils;
import com.lanrovan.android.bbs.sdk.webview.detail.widget.BBSDetailDetailBottomBarImpl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 详情中间件处理
 */
public class BBSThreadDetailMiddleWare implements IOnWebViewPageFinish, BBSDetailPresenter {
    /**
     * The bar receives this instance as its presenter; every bar change in this class goes through
     * it.
     */
    private BBSDetailBottomBar bottomBar = new BBSDetailDetailBottomBarImpl(this);

    /**
     * Handlers are registered by name on the static JsCallerHandlerManager; each lambda routes a
     * page call to this instance's methods.
     */
    public BBSThreadDetailMiddleWare() {
        JsCallerHandlerManager.register("bbsDetailLikeClicked", (ctx, json, responseCallback) ->
                handleLikeClicked(ctx, json, responseCallback));

        JsCallerHandlerManager.register("allReplyCount", (ctx, json, responseCallback) ->
                handleAllReplyCount(ctx, json, responseCallback));

        JsCallerHandlerManager.register("hasShowShareModel", (ctx, json, responseCallback) ->
                handleShareModelState(ctx, json, responseCallback));
        JsCallerHandlerManager.register("canReplyNow", (ctx, json, responseCallback) ->
                handleCanReplyNow(ctx, json, responseCallback));
        JsCallerHandlerManager.register("bbsReward", (ctx, json, responseCallback) ->
                handleReward(ctx, json, responseCallback));
    }
    //处理点赞点击，回调前端
    private void handleLikeClicked(WacWebViewContext ctx, JSONObject jsonObject,
                                   JsResponseCallback responseCallback) {
        // The page receives an empty-string response once the like state has been applied.
        applyLikeState(ctx, jsonObject);
        responseCallback.respond("");
    }

    private void handleAllReplyCount(WacWebViewContext ctx, JSONObject jsonObject,
                                     JsResponseCallback responseCallback) {
        // A missing "allReplyCount" field shows as 0.
        int count = jsonObject.optInt("allReplyCount", 0);
        bottomBar.setReplyCount(ctx, count);
        responseCallback.respond("");
    }

    private void handleShareModelState(WacWebViewContext ctx, JSONObject jsonObject,
                                       JsResponseCallback responseCallback) {
        // While the page shows its share sheet, bar taps are disabled. For example,
        // {"hasShowShareModel":true} stores KEY_CLICKABLE=false, and a later false re-enables
        // taps.
        boolean isShareModelShowing = jsonObject.optBoolean("hasShowShareModel", false);
        setClickable(ctx, !isShareModelShowing);
        responseCallback.respond("");
    }

    private void handleCanReplyNow(WacWebViewContext ctx, JSONObject jsonObject,
                                   JsResponseCallback responseCallback) {
        // Defaults to true, so a payload without "canReplyNow" allows replying.
        boolean canReply = jsonObject.optBoolean("canReplyNow", true);
        setReplyForbidden(ctx, !canReply);
        responseCallback.respond("");
    }

    private static void handleReward(WacWebViewContext ctx, JSONObject jsonObject,
                                     JsResponseCallback responseCallback) {
        // When logged out, this opens the login screen and returns without responding to the page.
        if (!BBSLoginStateUtils.isLoggedIn()) {
            BBSLibNeutronLaunchUtils.loginDefault(ctx.getHost().getActivity(), null);
            return;
        }
        int type = jsonObject.optInt("type");
        // Type 2 is tracked as an answer reward; any other value, including a missing field
        // (optInt gives 0), is tracked as an article reward.
        if (2 == type) {
            PointSDK.track("answer_copper_reward");
        } else {
            PointSDK.track("article_copper_reward");
        }
        RewardDialog dialog = RewardDialog.newInstance(ctx.getHost().getActivity(),
                type,
                jsonObject.optString("tid"),
                jsonObject.optString("uid"), null);
        // ADJUST_PAN makes the soft keyboard pan the dialog instead of resizing it.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The page is answered only on a successful reward, with {"isSuccess":true}.
        dialog.setOnRewardSuccessListener(() -> sendSuccessResult(responseCallback));
        dialog.show();
    }

    private static void sendSuccessResult(JsResponseCallback responseCallback) {
        JsonObject object = new JsonObject();
        object.addProperty("isSuccess", true);
        responseCallback.respond(object.toString());
    }

    /**
     * Sends {"action":"onLikeClick","isLike":<DETAIL_LIKE_KEY, default false>} to the page, then
     * posts the like for the stored detail id.
     */
    public void notifyLikeClick(WacWebViewContext ctx) {
        boolean like = ctx.getStore().getOrDefault("DETAIL_LIKE_KEY", false);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "onLikeClick");
            jsonObject.put("isLike", like);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 通知网页
        IJsBridge jsBridge = ctx.getWebView().getJsBridge();
        jsBridge.send(jsonObject.toString());
        syncLikeStatus(ctx);
    }

    /**
     * Does nothing unless the payload has "isLike" and the like icon is present in the host's root
     * view.
     */
    public void applyLikeState(WacWebViewContext ctx, JSONObject object) {
        View contentView = ctx.getHost().getRootView();
        ImageView likeIv = contentView.findViewById(R.id.detail_bottom_bar_like);
        if (!object.has("isLike")) {
            return;
        } else if (likeIv == null) {
            return;
        } else {
            boolean like = object.optBoolean("isLike", false);
            bottomBar.setLikeState(ctx, like);
        }
    }

    @Override
    public void onReplyClick(WacWebViewContext ctx) {
        // Taps are ignored while the share sheet is showing or replies are forbidden.
        if (!isClickable(ctx)) {
            return;
        } else if (isReplyForbidden(ctx)){
            return;
        }

        PointSDK.track("threaddetail_bottom_reply_button");
        // An empty id is still tracked, but it blocks the reply launch below.
        String id = ctx.getStore().getOrDefault("DETAIL_ID_KEY", "");
        BBSPointUtils.track("thread_detail_bottom_reply_click", "thread_id", id);

        if (!BBSLoginStateUtils.isLoggedIn()) {
            BBSLibNeutronLaunchUtils.loginDefault(ctx.getHost().getActivity(), null);
        } else {
            Activity activity = ctx.getHost().getActivity();
            String type = ctx.getStore().getOrDefault("DETAIL_TYPE_KEY", "");
            // Thread and feed details open the same reply screen. Any other type, or an empty id,
            // does nothing.
            if (TextUtils.equals(type, "DETAIL_TYPE_THREAD") && !TextUtils.isEmpty(id)) {
                BBSLaunchUtils.launchReply(activity, id);
            }
            if (TextUtils.equals(type, "DETAIL_TYPE_WEIBO") && !TextUtils.isEmpty(id)) {
                BBSLaunchUtils.launchReply(activity, id);
            }
        }
    }

    @Override
    public void loadLikeStatus(WacWebViewContext ctx) {
        String id = (String) ctx.getStore().get("DETAIL_ID_KEY");
        // With no stored id, for example on a non-detail page, no like request is made.
        if (TextUtils.isEmpty(id)) {
            return;
        }

        // The server's answer sets the bar's like icon; any error shows it as not liked.
        BBSRemoteClient.checkLiked(id).subscribe(likeSuccess -> setLikedFlag(ctx, likeSuccess),
                throwable -> {
                    onDetailError(ctx, throwable);
                });

    }

    private void setLikedFlag(WacWebViewContext ctx, Boolean likeSuccess) {
        bottomBar.setLikeState(ctx, likeSuccess.booleanValue());
    }

    private void onDetailError(WacWebViewContext ctx, Throwable throwable) {
        bottomBar.setLikeState(ctx, false);
    }


    public void syncLikeStatus(WacWebViewContext ctx) {
        String id = (String) ctx.getStore().get("DETAIL_ID_KEY");
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // Fires the like request without handling its result here; no id means no request.
        BBSRemoteClient.postLike(id);
    }

    @Override
    public void onLikeClick(WacWebViewContext ctx) {
        if (!isClickable(ctx)) {
            return;
        }

        PointSDK.track("threaddetail_bottom_like_button");
        BBSPointUtils.track("thread_detail_bottom_like_click", "thread_id", ctx.getStore().getOrDefault("DETAIL_ID_KEY", ""));

        if (!BBSLoginStateUtils.isLoggedIn()) {
            BBSLibNeutronLaunchUtils.loginDefault(ctx.getHost().getActivity(), null);
        } else {
            // Toggles from the stored state, default false: a liked detail becomes unliked, and
            // the reverse. The bar changes before the page is notified.
            boolean wasLiked = ctx.getStore().getOrDefault("DETAIL_LIKE_KEY", false);

            // 改变按钮变更
            bottomBar.setLikeState(ctx, !wasLiked);

            // 通知网页
            notifyLikeClick(ctx);

            // 动画显示
            bottomBar.playLikeAnimation(ctx);
        }
    }

    @Override
    public void onPageFinished(WacWebViewContext wacWebViewContext, WebError webError, Stop stop, Next next) {
        // An unparsable URL, or one with an empty path, leaves the stored type and id unchanged.
        Uri u = BBSUrlUtils.parseUri(wacWebViewContext.getWebView().getCurrentUrl());
        if (u == null || TextUtils.isEmpty(u.getPath())) {
            next.next();
            return;
        } else if (u.getPath().endsWith("thread") && !TextUtils.isEmpty(u.getQueryParameter("tid"))) {
            wacWebViewContext.getStore().put("DETAIL_TYPE_KEY", "DETAIL_TYPE_THREAD");
            wacWebViewContext.getStore().put("DETAIL_ID_KEY", u.getQueryParameter("tid"));

            // Uses the same parsing as Android's boolean parameter: absent, "false" or "0" gives
            // false.
            boolean forbiddenReply = u.getBooleanQueryParameter("noreply", false);
            if (forbiddenReply) {
                wacWebViewContext.getStore().put("DETAIL_IS_NOREPLY_KEY", true);
            }
        } else if (u.getPath().endsWith("viewFeed") && !TextUtils.isEmpty(u.getQueryParameter("tid"))) {
            wacWebViewContext.getStore().put("DETAIL_TYPE_KEY", "DETAIL_TYPE_WEIBO");
            wacWebViewContext.getStore().put("DETAIL_ID_KEY", u.getQueryParameter("tid"));
        } else {
            // Other pages clear the type and id, so the reply launch and both like requests do
            // nothing there.
            wacWebViewContext.getStore().put("DETAIL_TYPE_KEY", "");
            wacWebViewContext.getStore().put("DETAIL_ID_KEY", "");
        }


        // The bar is refreshed only after the store is updated, so it sees the new type and id.
        bottomBar.updateBottomBar(wacWebViewContext);
        next.next();
    }

    public void setClickable(WacWebViewContext ctx, boolean clickable) {
        ctx.getStore().put("KEY_CLICKABLE", clickable);
    }

    @Override
    public boolean isReplyForbidden(WacWebViewContext ctx) {
        return ctx.getStore().getOrDefault("KEY_FORBIDDEN_REPLY", false);
    }

    /**
     * Forbidding also blanks the reply count and shows a "closed to replies" message. Passing
     * false only clears the flag and leaves both texts as they are.
     */
    public void setReplyForbidden(WacWebViewContext ctx, boolean forbidden) {
        ctx.getStore().put("KEY_FORBIDDEN_REPLY", forbidden);
        if (forbidden) {
            View contentView = ctx.getHost().getRootView();
            TextView tvCount = contentView.findViewById(R.id.reply_count);
            TextView tvMessage = contentView.findViewById(R.id.reply_button_message);

            tvCount.setText("");
            tvMessage.setText("该贴已关闭回复");
        }
    }

    public boolean isClickable(WacWebViewContext ctx) {
        // Defaults to true, so taps work until the page reports that its share sheet is showing.
        return ctx.getStore().getOrDefault("KEY_CLICKABLE", true);
    }
}
