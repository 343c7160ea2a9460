/*
 * Part of the backend stand-in: the forum's question types (bbs.json), and each user's likes of
 * threads and rewards, kept while the server runs. Likes and rewards need a logged-in user.
 */
package com.lanrovan.android.backend;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class BbsApi implements BackendServer.Api {
    private final Set<String> likes = ConcurrentHashMap.newKeySet();

    @Override
    public void register(BackendServer server) {
        server.route("GET", "/bbs/api/question-types", request -> BackendServer.Response.json(BackendServer.data("bbs.json")));
        server.route("GET", "/bbs/api/liked", request -> {
            String uid = request.header("X-UID");
            if (uid == null) {
                return BackendServer.Response.error(401, "请先登录");
            }
            return liked(likes.contains(uid + "/" + request.query.get("tid")));
        });
        server.route("POST", "/bbs/api/like", request -> {
            String uid = request.header("X-UID");
            if (uid == null) {
                return BackendServer.Response.error(401, "请先登录");
            }
            String like = uid + "/" + request.json().getAsJsonObject().get("tid").getAsString();
            return liked(likes.add(like) || !likes.remove(like));
        });
        server.route("POST", "/bbs/api/reward", request -> {
            if (request.header("X-UID") == null) {
                return BackendServer.Response.error(401, "请先登录");
            }
            int amount = request.json().getAsJsonObject().get("amount").getAsInt();
            if (amount <= 0) {
                return BackendServer.Response.error(400, "打赏数额不对");
            }
            return BackendServer.Response.json(Collections.singletonMap("amount", amount));
        });
    }

    private static BackendServer.Response liked(boolean liked) {
        return BackendServer.Response.json(Collections.singletonMap("liked", liked));
    }
}
