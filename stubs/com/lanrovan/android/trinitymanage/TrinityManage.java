/*
 * Stand-in for the maker's remote config and task service, Trinity: configs by key and named tasks,
 * fetched over HTTP from the app's backend (POST {base}/trinity/config and /trinity/task with
 * {"key"|"name", "params"}, answered {"value": text}). Requests run off the main thread; callbacks
 * come on it.
 */
package com.lanrovan.android.trinitymanage;

import android.os.Handler;
import android.os.Looper;

import com.lanrovan.android.trinityinterface.ITrinityCallback;
import com.lanrovan.android.trinityinterface.TrinityError;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TrinityManage {
    private static final TrinityManage instance = new TrinityManage();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ConfigService configService = new ConfigService();
    private final GroupTask groupTask = new GroupTask();
    private volatile String baseUrl;

    public static TrinityManage getInstance() {
        return instance;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public ConfigService getConfigService() {
        return configService;
    }

    public GroupTask getGroupTask() {
        return groupTask;
    }

    public class ConfigService {
        public void fetchConfig(String key, Map<String, String> params, ITrinityCallback callback) {
            request("/trinity/config", "key", key, params, callback);
        }
    }

    /** The named tasks run so far; a cancelled task delivers nothing and is not run again. */
    public class GroupTask {
        private final Map<String, Task> tasks = new ConcurrentHashMap<>();

        public void execute(String name, Map<String, String> params, ITrinityCallback callback) {
            Task task = new Task(name, params, callback);
            tasks.put(name, task);
            run(task, null);
        }

        public void cancel(String name) {
            tasks.remove(name);
        }

        /** Runs every task of the group again; each result also goes to callback when it is set. */
        public void start(ITrinityCallback callback) {
            for (Task task : new ArrayList<>(tasks.values())) {
                run(task, callback);
            }
        }

        private void run(final Task task, final ITrinityCallback groupCallback) {
            request("/trinity/task", "name", task.name, task.params, new ITrinityCallback() {
                @Override
                public void onSuccess(Object result) {
                    if (tasks.get(task.name) == task) {
                        task.callback.onSuccess(result);
                        if (groupCallback != null) {
                            groupCallback.onSuccess(result);
                        }
                    }
                }

                @Override
                public void onError(TrinityError error) {
                    if (tasks.get(task.name) == task) {
                        task.callback.onError(error);
                        if (groupCallback != null) {
                            groupCallback.onError(error);
                        }
                    }
                }
            });
        }
    }

    private static class Task {
        final String name;
        final Map<String, String> params;
        final ITrinityCallback callback;

        Task(String name, Map<String, String> params, ITrinityCallback callback) {
            this.name = name;
            this.params = params;
            this.callback = callback;
        }
    }

    private void request(String path, String idName, String id, Map<String, String> params, ITrinityCallback callback) {
        final String base = baseUrl;
        executor.execute(() -> {
            String value = null;
            TrinityError error = null;
            try {
                if (base == null) {
                    throw new IOException("no backend URL set");
                }
                JSONObject body = new JSONObject().put(idName, id).put("params", params == null ? null : new JSONObject(params));
                value = new JSONObject(post(base + path, body.toString())).getString("value");
            } catch (IOException | JSONException e) {
                error = new TrinityError(id + ": " + e.getMessage());
            }
            final String result = value;
            final TrinityError failure = error;
            mainHandler.post(() -> {
                if (failure == null) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(failure);
                }
            });
        });
    }

    private static String post(String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                ByteArrayOutputStream text = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while (in != null && (n = in.read(buffer)) > 0) {
                    text.write(buffer, 0, n);
                }
                if (status >= 400) {
                    throw new IOException("HTTP " + status + " " + text.toString("UTF-8"));
                }
                return text.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
