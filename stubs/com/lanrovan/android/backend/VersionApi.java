/*
 * Part of the backend stand-in: the app's upgrade config (the latest version from version.json)
 * and its APK, a small file of this folder, served with an ETag and byte ranges.
 */
package com.lanrovan.android.backend;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public class VersionApi implements BackendServer.Api {
    static final String APK_PATH = "/dj/mine/v1/apk";

    @Override
    public void register(BackendServer server) {
        JsonObject version = BackendServer.data("version.json").getAsJsonObject();
        byte[] apk = BackendServer.file(version.get("apk").getAsString());
        String etag = "\"" + md5(apk) + "\"";
        server.route("GET", "/dj/mine/v1/upgrade-configs", request -> {
            JsonObject item = new JsonObject();
            for (String key : new String[]{"appVersion", "activeNum", "updateContent"}) {
                item.add(key, version.get(key));
            }
            item.addProperty("url", server.baseUrl() + APK_PATH);
            return BackendServer.Response.json(item);
        });
        server.route("GET", APK_PATH, request -> {
            String range = request.header("Range");
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
            if (from >= apk.length) {
                return BackendServer.Response.error(416, "range not satisfiable");
            }
            BackendServer.Response response = new BackendServer.Response(range == null ? 200 : 206,
                    "application/vnd.android.package-archive", Arrays.copyOfRange(apk, from, apk.length));
            response.headers.put("ETag", etag);
            if (range != null) {
                response.headers.put("Content-Range", "bytes " + from + "-" + (apk.length - 1) + "/" + apk.length);
            }
            return response;
        });
    }

    private static String md5(byte[] data) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
