/*
 * Part of the backend stand-in: the remote config and task service (Trinity). Configs and tasks
 * are looked up by key / name in trinity.json; an unknown one is a 404.
 */
package com.lanrovan.android.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;

public class TrinityApi implements BackendServer.Api {

    @Override
    public void register(BackendServer server) {
        JsonObject data = BackendServer.data("trinity.json").getAsJsonObject();
        server.route("POST", "/trinity/config", request -> lookup(data.getAsJsonObject("configs"), request, "key"));
        server.route("POST", "/trinity/task", request -> lookup(data.getAsJsonObject("tasks"), request, "name"));
    }

    private static BackendServer.Response lookup(JsonObject entries, BackendServer.Request request, String idName) {
        JsonElement id = request.json().getAsJsonObject().get(idName);
        JsonElement value = id == null ? null : entries.get(id.getAsString());
        if (value == null) {
            return BackendServer.Response.error(404, "no " + idName + " " + id);
        }
        // A structured value is sent as its JSON text.
        String text = value.isJsonPrimitive() ? value.getAsString() : value.toString();
        return BackendServer.Response.json(Collections.singletonMap("value", text));
    }
}
