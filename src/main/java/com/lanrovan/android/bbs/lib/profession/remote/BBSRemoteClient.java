package com.lanrovan.android.bbs.lib.profession.remote;

import android.net.Uri;

import com.lanrovan.android.bbs.lib.profession.remote.vo.BBSQuestionType;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * The forum's question types, likes and rewards.
 */
public class BBSRemoteClient extends BBSBaseRemoteClient {
    public static final String DEFAULT_SHARE_IMAGE_URL = "https://bbs.forum.example/static/share_default.png";

    private static BBSRemoteResult<BBSQuestionType> questionTypes;

    /** useCache: answer with the types loaded before, when there are some. */
    public static Observable<BBSRemoteResult<BBSQuestionType>> getQuestionTypes(boolean useCache) {
        if (useCache && questionTypes != null) {
            return Observable.just(questionTypes);
        }
        return BBSBaseRemoteClient.<BBSQuestionType>request("/bbs/api/question-types", null, BBSQuestionType.class)
                .map(types -> {
                    BBSRemoteResult<BBSQuestionType> result = new BBSRemoteResult<>(types);
                    if (!BBSQuestionType.isEmpty(types)) {
                        questionTypes = result;
                    }
                    return result;
                });
    }

    /** Whether the user likes the thread. */
    public static Observable<Boolean> checkLiked(String tid) {
        return BBSBaseRemoteClient.<LikeState>request("/bbs/api/liked?tid=" + Uri.encode(tid), null, LikeState.class)
                .map(state -> state.liked);
    }

    /** Turns the user's like of the thread over; the page has already shown it. */
    public static void postLike(String tid) {
        JSONObject params = new JSONObject();
        try {
            params.put("tid", tid);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        request("/bbs/api/like", params, LikeState.class).subscribe(state -> { }, error -> { });
    }

    /** Gives the author of a thread (type 1) or an answer (type 2) copper coins. */
    public static Observable<Object> reward(int type, String tid, String uid, int amount) {
        JSONObject params = new JSONObject();
        try {
            params.put("type", type).put("tid", tid).put("uid", uid).put("amount", amount);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return request("/bbs/api/reward", params, Object.class);
    }

    private static class LikeState {
        boolean liked;
    }
}
