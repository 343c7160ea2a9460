/*
 * Stand-in for the maker's web-view SDK (com.android.wacai.webview), which is not served:
 * the app-wide list of middlewares that every web page runs. At each stage the middlewares run
 * in the order added, then the interceptors (HeaderRefererMiddleware makes the load itself, so it
 * comes after those that may handle the URL).
 */
package com.android.wacai.webview.middleware;

import com.android.wacai.webview.jsbridge.handler.JsCallerHandlerManager;

import java.util.ArrayList;
import java.util.List;

public class MiddlewareManager {
    /** How one stage calls a middleware of its type. */
    public interface Call<T> {
        void call(T middleware, Stop stop, Next next);
    }

    private static final MiddlewareManager INSTANCE = new MiddlewareManager();

    private final List<Object> middlewares = new ArrayList<>();
    private final List<Object> interceptors = new ArrayList<>();

    public static MiddlewareManager getInstance() {
        return INSTANCE;
    }

    public void add(Object middleware) {
        register(middlewares, middleware);
    }

    public void addInterceptor(Object interceptor) {
        register(interceptors, interceptor);
    }

    private static void register(List<Object> list, Object middleware) {
        list.add(middleware);
        if (middleware instanceof BridgeMiddleWare) {
            BridgeMiddleWare bridge = (BridgeMiddleWare) middleware;
            JsCallerHandlerManager.register(bridge.getHandlerName(), bridge.getJsCallHandler());
        }
    }

    /** The middlewares of a stage's type, in the order they run. */
    private <T> List<T> of(Class<T> type) {
        List<T> found = new ArrayList<>();
        List<Object> all = new ArrayList<>(middlewares);
        all.addAll(interceptors);
        for (Object middleware : all) {
            if (type.isInstance(middleware)) {
                found.add(type.cast(middleware));
            }
        }
        return found;
    }

    /** Runs a stage; end runs once the last middleware has passed it on. */
    public <T> void run(Class<T> type, Call<T> call, Runnable end) {
        new Chain<>(of(type), call, end).next();
    }

    private static class Chain<T> implements Stop, Next {
        private final List<T> middlewares;
        private final Call<T> call;
        private final Runnable end;
        private int index;
        private boolean stopped;

        Chain(List<T> middlewares, Call<T> call, Runnable end) {
            this.middlewares = middlewares;
            this.call = call;
            this.end = end;
        }

        @Override
        public void next() {
            if (stopped) {
                return;
            }
            if (index < middlewares.size()) {
                call.call(middlewares.get(index++), this, this);
            } else if (end != null) {
                end.run();
            }
        }

        @Override
        public void stop() {
            stopped = true;
        }
    }
}
