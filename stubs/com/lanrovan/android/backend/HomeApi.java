/*
 * Part of the backend stand-in: the home tab's Q&A robot. Questions are answered from home.json:
 * the stored question most like the asked one (shared character pairs), the feedback replies while
 * feedback is asked for, else the "unknown" answer with its service card. Each anonymous token or
 * logged-in user has a session with its next step and its exchanges, which chat-record pages.
 */
package com.lanrovan.android.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class HomeApi implements BackendServer.Api {
    private static final String API = "/social/bola/api/v1/";
    private static final String IMAGE = "/social/bola/images/tool_750x300.png";
    private static final int PAGE_SIZE = 10;
    private static final int RECOMMEND_LIMIT = 5;

    private final Map<String, Session> sessions = new HashMap<>();
    private JsonObject data;

    private static class Session {
        final String token;
        String nextStep;
        /** Where the session's latest greeting began: chat-record pages the exchanges before it. */
        int start;
        final List<Map<String, String>> exchanges = new ArrayList<>();

        Session(String token) {
            this.token = token;
        }
    }

    @Override
    public void register(BackendServer server) {
        // Links and images in the data point at this server.
        data = server.linkedData("home.json");
        server.route("POST", API + "connect-robot", this::connectRobot);
        server.route("GET", API + "service-toolbar", request -> BackendServer.Response.json(data.get("toolbar")));
        server.route("GET", API + "recommend", this::recommend);
        server.route("GET", API + "chat-record", this::chatRecord);
        server.route("GET", IMAGE, request -> new BackendServer.Response(200, "image/png", BackendServer.file("home_image.png")));
    }

    private synchronized BackendServer.Response connectRobot(BackendServer.Request request) {
        JsonObject body = request.json().getAsJsonObject();
        String question = body.has("question") ? body.get("question").getAsString() : "";
        Session session = session(request);
        String step = body.has("step") ? body.get("step").getAsString() : session.nextStep;
        JsonObject answer;
        String currentStep;
        if ("greeting".equals(step)) {
            answer = data.getAsJsonObject("greeting").deepCopy();
            currentStep = "greeting";
            session.start = session.exchanges.size();
        } else if ("feedback".equals(step) && data.getAsJsonObject("feedback").has(question)) {
            answer = data.getAsJsonObject("feedback").getAsJsonObject(question).deepCopy();
            currentStep = "feedback";
        } else {
            JsonObject match = bestMatch(question);
            answer = (match == null ? data.getAsJsonObject("unknown") : match).deepCopy();
            currentStep = match == null ? "unable" : "kb";
        }
        String nextStep = "ask";
        if (answer.has("feedback") && answer.remove("feedback").getAsBoolean()) {
            if (!answer.has("speech")) {
                answer.add("speech", new JsonObject());
            }
            answer.getAsJsonObject("speech").add("speechLabel", data.get("feedbackLabels"));
            nextStep = "feedback";
        }
        answer.remove("question");
        if (!"greeting".equals(currentStep)) {
            Map<String, String> exchange = new HashMap<>();
            exchange.put("query", question);
            exchange.put("answer", text(answer));
            session.exchanges.add(exchange);
        }
        session.nextStep = nextStep;
        answer.addProperty("session", session.token);
        answer.addProperty("currentStep", currentStep);
        answer.addProperty("nextStep", nextStep);
        return BackendServer.Response.json(answer);
    }

    private BackendServer.Response recommend(BackendServer.Request request) {
        String text = normalize(request.query.get("question"));
        JsonArray questions = new JsonArray();
        for (JsonElement entry : data.getAsJsonArray("questions")) {
            String question = entry.getAsJsonObject().get("question").getAsString();
            if (!text.isEmpty() && normalize(question).contains(text) && questions.size() < RECOMMEND_LIMIT) {
                questions.add(question);
            }
        }
        JsonObject result = new JsonObject();
        result.add("esRecommend", questions);
        return BackendServer.Response.json(result);
    }

    /** The logged-in user's exchanges before the current session, newest page first. */
    private synchronized BackendServer.Response chatRecord(BackendServer.Request request) {
        if (request.header("X-UID") == null) {
            return BackendServer.Response.error(401, "not logged in");
        }
        // The session's date is the client's clock; the server marks the session's start itself.
        Session session = session(request);
        int page = Integer.parseInt(request.query.getOrDefault("page", "1"));
        int end = session.start - (page - 1) * PAGE_SIZE;
        List<Map<String, String>> records = new ArrayList<>();
        if (page > 0 && end > 0) {
            records.addAll(session.exchanges.subList(Math.max(0, end - PAGE_SIZE), end));
        }
        return BackendServer.Response.json(records);
    }

    /** A logged-in user's session by uid; an anonymous one by its token, new when it has none. */
    private Session session(BackendServer.Request request) {
        String uid = request.header("X-UID");
        String token = request.header("X-ANONYMOUS-TOKEN");
        String key = uid != null ? "user-" + uid : token == null || token.isEmpty() ? "anonymous-" + UUID.randomUUID() : token;
        Session session = sessions.get(key);
        if (session == null) {
            session = new Session(key);
            sessions.put(key, session);
        }
        return session;
    }

    private JsonObject bestMatch(String question) {
        Set<String> asked = pairs(normalize(question));
        JsonObject best = null;
        double bestScore = 0.5;
        for (JsonElement entry : data.getAsJsonArray("questions")) {
            Set<String> stored = pairs(normalize(entry.getAsJsonObject().get("question").getAsString()));
            Set<String> common = new HashSet<>(stored);
            common.retainAll(asked);
            double score = 2.0 * common.size() / Math.max(1, asked.size() + stored.size());
            if (score >= bestScore) {
                best = entry.getAsJsonObject();
                bestScore = score;
            }
        }
        return best;
    }

    /** The answer as one line of text for the chat record. */
    private static String text(JsonObject answer) {
        if (answer.has("answer") && !answer.getAsJsonObject("answer").get("context").getAsString().isEmpty()) {
            return answer.getAsJsonObject("answer").get("context").getAsString();
        }
        if (answer.has("recommend")) {
            return answer.getAsJsonObject("recommend").get("recommendSlogan").getAsString();
        }
        return answer.getAsJsonObject("speech").getAsJsonArray("speechSlogan").get(0).getAsString();
    }

    private static String normalize(String text) {
        return text == null ? "" : text.replaceAll("[\\p{Punct}\\p{IsPunctuation}\\s]", "").toLowerCase();
    }

    private static Set<String> pairs(String text) {
        Set<String> pairs = new HashSet<>();
        for (int i = 0; i + 2 <= text.length(); i++) {
            pairs.add(text.substring(i, i + 2));
        }
        return pairs;
    }
}
