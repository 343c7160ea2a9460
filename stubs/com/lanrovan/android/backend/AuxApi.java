/*
 * Part of the backend stand-in: the analytics points (event logs, unique visitors, MessagePack
 * user action uploads) and the monitor's reports. What arrives is kept per path, in order.
 */
package com.lanrovan.android.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.msgpack.core.MessageBufferPacker;
import org.msgpack.core.MessagePack;
import org.msgpack.core.MessageUnpacker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AuxApi implements BackendServer.Api {
    private static final Map<String, List<JsonElement>> RECEIVED = new ConcurrentHashMap<>();

    @Override
    public void register(BackendServer server) {
        for (String path : new String[]{"/sakura/api/logs", "/trackUV", "/monitor/report"}) {
            server.route("POST", path, request -> {
                received(path).add(request.json());
                return BackendServer.Response.json(new JsonObject());
            });
        }
        server.route("POST", "/upload/useraction", AuxApi::uploadUserAction);
    }

    /** The bodies posted to a path so far, oldest first; user actions one by one. */
    public static List<JsonElement> received(String path) {
        return RECEIVED.computeIfAbsent(path, key -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** {"logs": [...]} as MessagePack in, {"status": {"responseCode": 200, ...}} as MessagePack out. */
    private static BackendServer.Response uploadUserAction(BackendServer.Request request) throws IOException {
        if (request.header("X-ACCESS-TOKEN") == null) {
            return BackendServer.Response.error(401, "not logged in");
        }
        try (MessageUnpacker unpacker = MessagePack.newDefaultUnpacker(request.body)) {
            JsonElement body = new JsonParser().parse(unpacker.unpackValue().toJson());
            for (JsonElement log : body.getAsJsonObject().getAsJsonArray("logs")) {
                received("/upload/useraction").add(log);
            }
        }
        try (MessageBufferPacker packer = MessagePack.newDefaultBufferPacker()) {
            packer.packMapHeader(1).packString("status")
                    .packMapHeader(2).packString("responseCode").packInt(200).packString("responseInfo").packString("ok");
            return new BackendServer.Response(200, "application/x-msgpack", packer.toByteArray());
        }
    }
}
