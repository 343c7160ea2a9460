/*
 * Part of the backend stand-in: the service tab (service record, accounts), the login page's
 * agreements and their version, and feedback. Services, accounts (by uid) and agreements come
 * from modules.json, where {base} stands for this server's address.
 */
package com.lanrovan.android.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class ModulesApi implements BackendServer.Api {

    @Override
    public void register(BackendServer server) {
        JsonObject data = server.linkedData("modules.json");
        Map<Integer, JsonElement> services = new HashMap<>();
        for (JsonElement service : data.getAsJsonArray("services")) {
            services.put(service.getAsJsonObject().get("id").getAsInt(), service);
        }
        JsonObject accounts = data.getAsJsonObject("accounts");
        Map<String, List<Integer>> records = new ConcurrentHashMap<>();
        AtomicInteger comments = new AtomicInteger();

        // The posted ids (the app's order, newest first) go before the ones recorded earlier.
        server.route("POST", "/social/bola/api/v1/service-record", request -> {
            String uid = request.header("X-UID");
            List<Integer> record = new ArrayList<>();
            for (JsonElement id : request.json().getAsJsonObject().getAsJsonArray("record")) {
                if (services.containsKey(id.getAsInt()) && !record.contains(id.getAsInt())) {
                    record.add(id.getAsInt());
                }
            }
            if (uid != null) {
                for (Integer id : records.getOrDefault(uid, Collections.<Integer>emptyList())) {
                    if (!record.contains(id)) {
                        record.add(id);
                    }
                }
                records.put(uid, record);
            }
            JsonArray commercial = new JsonArray();
            for (Integer id : record) {
                commercial.add(services.get(id));
            }
            JsonObject answer = new JsonObject();
            answer.add("commercial", commercial);
            answer.addProperty("hasSSAccount", uid != null && accounts.has(uid));
            return BackendServer.Response.json(answer);
        });
        server.route("GET", "/dj/account/all", request -> {
            String uid = request.header("X-UID");
            if (uid == null) {
                return BackendServer.Response.error(401, "请先登录");
            }
            JsonArray list = accounts.has(uid) ? accounts.getAsJsonArray(uid) : new JsonArray();
            JsonObject answer = new JsonObject();
            answer.addProperty("accountNum", list.size());
            answer.add("accountList", list);
            return BackendServer.Response.json(answer);
        });
        server.route("GET", "/register_api/agreements", request -> BackendServer.Response.json(data.get("agreements")));
        server.route("GET", "/register_api/agreement-version",
                request -> BackendServer.Response.json(Collections.singletonMap("version", data.get("agreementVersion").getAsInt())));
        server.route("POST", "/dj/comment/v1/add", request -> {
            JsonObject comment = request.json().getAsJsonObject();
            if (!comment.has("comment") || comment.get("comment").getAsString().trim().isEmpty()) {
                return BackendServer.Response.error(400, "请填写反馈内容");
            }
            return BackendServer.Response.json(Collections.singletonMap("id", comments.incrementAndGet()));
        });
        server.route("GET", "/static/service.png", request -> new BackendServer.Response(200, "image/png", BackendServer.file("service.png")));
    }
}
