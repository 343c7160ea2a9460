/*
 * Connects a page's vote messages to one static listener that all instances share. Incoming bridge
 * calls are parsed with Gson into BBSVoteVo. A vote with no title or no options reaches the
 * listener as null. When a page on the vote-in-post path finishes loading, the listener's current
 * vote goes back to JS. Destroying a web view on that path clears the listener, so setListener has
 * to be called again before the next vote page.
 */
package com.lanrovan.android.bbs.sdk.webview.vote;

import android.net.Uri;
import android.text.TextUtils;

import com.android.wacai.webview.WacWebViewContext;
import com.android.wacai.webview.bridge.JsCallHandler;
import com.android.wacai.webview.bridge.JsResponseCallback;
import com.android.wacai.webview.exception.WebError;
import com.android.wacai.webview.middleware.BridgeMiddleWare;
import com.android.wacai.webview.middleware.IOnWebViewDestroy;
import com.android.wacai.webview.middleware.IOnWebViewPageFinish;
import com.android.wacai.webview.middleware.Next;
import com.android.wacai.webview.middleware.Stop;
import com.google.gson.Gson;
import com.lanrovan.android.bbs.lib.profession.utils.BBSUrlUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the "bbsVoteInPost" bridge. Votes from the page go to the static listener, and after a
 * vote page has loaded the listener's current vote is sent back to JS.
 */
public class BBSPostVoteMiddleWare extends BridgeMiddleWare implements IOnWebViewDestroy, IOnWebViewPageFinish {

    /**
     * Static, so it is shared across every instance and web view until it is replaced or cleared.
     */
    private static BBSPostVoteListener listener;

    @Override
    public JsCallHandler getJsCallHandler() {
        return BBSPostVoteMiddleWare::handleVoteMessage;
    }

    private static void handleVoteMessage(WacWebViewContext ctx, JSONObject json, JsResponseCallback
            jsResponseCallback) {
        // With no listener the message is dropped, and the response callback is not used on either
        // path.
        if (listener != null) {
            BBSVoteVo vo = new Gson().fromJson(json.toString(), BBSVoteVo.class);
            // For example, a title of "" or an empty options list both reach the listener as null.
            if (TextUtils.isEmpty(vo.title) || vo.options == null || vo.options.size() == 0) {
                listener.onVoteResult(null);
            } else {
                listener.onVoteResult(vo);
            }

        }
    }

    @Override
    public String getHandlerName() {
        return "bbsVoteInPost";
    }

    @Override
    public boolean isAsync() {
        return false;
    }

    @Override
    public void onPageFinished(WacWebViewContext wacWebViewContext, WebError webError, Stop stop, Next next) {
        if (isVotePage(wacWebViewContext)) {
            sendVoteToJs(wacWebViewContext);
        }
        // The chain always continues, whether or not a vote was sent.
        next.next();
    }

    private void sendVoteToJs(WacWebViewContext ctx) {
        if (listener == null) {
            return;
        }
        BBSVoteVo vo = listener.getVote();
        if (vo == null) {
            return;
        }
        try {
            // The message sent has the shape {"action":"bbsVoteInPost","params":{...vote
            // fields...}}.
            JSONObject jsonObject = new JSONObject(new Gson().toJson(vo));
            JSONObject json = new JSONObject();
            json.put("action", "bbsVoteInPost");
            json.put("params", jsonObject);
            ctx.getWebView().getJsBridge().send(json.toString());
        } catch (JSONException e) {
            // If serialization fails, the error is only printed and nothing is sent to the page.
            e.printStackTrace();
        }
    }

    public static void setListener(BBSPostVoteListener listener) {
        BBSPostVoteMiddleWare.listener = listener;
    }

    @Override
    public void onWebViewDestroy(WacWebViewContext wacWebViewContext, Stop stop) {
        if (isVotePage(wacWebViewContext)) {
            listener = null;
        }
    }

    private boolean isVotePage(WacWebViewContext ctx) {
        Uri uri = BBSUrlUtils.parseUri(ctx.getWebView().getCurrentUrl());
        // Only the URI path is compared, so query strings and hosts do not matter; an empty URL or
        // an unparsable one counts as not a vote page.
        return !TextUtils.isEmpty(ctx.getWebView().getCurrentUrl()) && uri != null && TextUtils.equals(uri.getPath(),
                "/app/vote-in-post");
    }
}
