package com.lanrovan.android.afuchaapp;

import android.app.Application;
import android.os.Looper;

import com.alvovik.NetworkSDKManager;
import com.alvovik.network.NetworkConfig;
import com.android.volley.RequestQueue;
import com.android.wacai.webview.middleware.MiddlewareManager;
import com.jalvotra.point.PointSDK;
import com.jalvotra.point.remote.PointRemote;
import com.lanrovan.android.auth.AuthManager;
import com.lanrovan.android.backend.BackendServer;
import com.lanrovan.android.dj.storage.DJStorageSDK;
import com.lanrovan.android.loginregistersdk.LrConfig;
import com.lanrovan.android.loginregistersdk.UserManager;
import com.lanrovan.android.monitorsdk.MonitorSDK;
import com.lanrovan.android.neutron.NeutronConfigManage;
import com.lanrovan.android.neutron.NeutronManage;
import com.lanrovan.android.neutron.lifecycle.NeutronContext;
import com.lanrovan.android.neutron.lifecycle.NeutronLifecycleManager;
import com.lanrovan.android.neutron.router.INeutronCallBack;
import com.lanrovan.android.neutron.router.NeutronError;
import com.lanrovan.lib.common.sdk.SDKManager;
import com.lanrovan.lib.wacvolley.VolleyTools;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import rx.Observable;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share. A device runs the app's start once per process; Robolectric runs every
 * test in one, so a test that starts services does it through a rule here, which puts the process
 * back with {@link #reset} after it.
 */
public final class TestApp {
    /** The nt:// URLs routed since the last start, as the router's first stage sees them. */
    public static final List<String> ROUTED = new CopyOnWriteArrayList<>();
    public static Application app;
    public static BackendServer backend;

    /** Each test runs on the whole app (the test is {@code @LazyApplication(LazyLoad.ON)}); reset after. */
    public static TestRule wholeApp() {
        return around(true);
    }

    /** Each test runs on a plain Application with the app's services ({@link #start}); reset after. */
    public static TestRule services() {
        return around(false);
    }

    private static TestRule around(boolean wholeApp) {
        return (test, description) -> new Statement() {
            @Override
            public void evaluate() throws Throwable {
                try {
                    if (wholeApp) {
                        startApp();
                    } else {
                        start();
                    }
                    test.evaluate();
                } finally {
                    reset();
                }
            }
        };
    }

    /** The whole app, started against a fresh backend. */
    private static void startApp() throws Exception {
        reset();
        backend = BackendServer.start(0);
        new StoredSettings().putString("KEY_URL", backend.baseUrl()).write();
        app = RuntimeEnvironment.getApplication();
        recordRoutes();
        settle();
    }

    /** The user, network, sign-in and router services as the start joins them. */
    private static void start() throws Exception {
        SDKManager.getInstance().init(RuntimeEnvironment.getApplication(), new MyHostInfoExtractor(), null);
        reset();
        app = RuntimeEnvironment.getApplication();
        NetworkSDKManager.getInstance().init(app, SDKManager.getInstance().getHostInfoExtractor(), null);
        backend = BackendServer.start(0);
        DJStorageSDK.putString("KEY_URL", backend.baseUrl());
        NetworkConfig.getInstance().setBaseUrl(backend.baseUrl());
        LrConfig.host = backend.baseUrl();
        NeutronConfigManage.getInstance().loadConfig();
        recordRoutes();
    }

    private static void recordRoutes() {
        NeutronLifecycleManager.register(context -> {
            if (context.lifecycleType == NeutronContext.LifecycleType.BEFORE_NEUTRON) {
                ROUTED.add(context.source);
            }
            return Observable.just(context.lifecycleType.name());
        });
    }

    /** A route's callback that writes down its result, or its error's message. */
    public static INeutronCallBack answersTo(List<String> answers) {
        return new INeutronCallBack() {
            @Override
            public void onDone(String result) {
                answers.add(result);
            }

            @Override
            public void onError(NeutronError error) {
                answers.add(error.getMessage());
            }
        };
    }

    /**
     * Leaves the process as a new one has it: no user, no backend, the shipped routes, empty
     * registries. The start methods begin with it too, whatever an earlier test left.
     */
    public static void reset() throws Exception {
        if (UserManager.getInstance().isLogin()) {
            UserManager.getInstance().logout();
        }
        clear(SDKManager.getInstance(), "callbacks");
        settle();
        // A new process has no queues yet; each start's monitor wraps the queue it finds.
        for (String name : new String[]{"defaultQueue", "heavyTrafficQueue"}) {
            RequestQueue queue = (RequestQueue) field(VolleyTools.class, name).get(null);
            if (queue != null) {
                queue.stop();
                set(null, VolleyTools.class, name, null);
            }
        }
        if (backend != null) {
            backend.stop();
            backend = null;
        }
        app = null;
        APPEnvironment.debugEnabled = false;
        ROUTED.clear();
        if (SDKManager.getInstance().getContext() != null) {
            NeutronConfigManage.getInstance().loadConfig();
        }
        clear(NeutronManage.getInstance(), "callbacks");
        clear(NeutronManage.getInstance(), "fragmentCallbacks");
        clear(null, NeutronLifecycleManager.class, "lifecycles");
        clear(MiddlewareManager.getInstance(), "middlewares");
        clear(MiddlewareManager.getInstance(), "interceptors");
        set(AuthManager.getInstance(), AuthManager.class, "initialized", false);
        set(null, MonitorSDK.class, "config", null);
        set(null, PointSDK.class, "actionStore", null);
        set(null, PointRemote.class, "instance", null);
        set(null, EventBus.class, "defaultInstance", null);
    }

    /**
     * Runs the main looper, where answers from the backend arrive, until done. It fails after a
     * minute, so that a step that never came shows where it was awaited.
     */
    public static void await(BooleanSupplier done) {
        long deadline = System.nanoTime() + TimeUnit.MINUTES.toNanos(1);
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > deadline) {
                throw new AssertionError("timed out");
            }
            Thread.yield();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Runs the main looper until every request on the app's Volley queues is answered, its answer
     * handled and each network thread back at the queue (a monitor reports from there), so that
     * none answers into a later step or test.
     */
    public static void settle() {
        await(() -> busy("defaultQueue") + busy("heavyTrafficQueue") == 0);
    }

    private static int busy(String name) {
        try {
            RequestQueue queue = (RequestQueue) field(VolleyTools.class, name).get(null);
            if (queue == null) {
                return 0;
            }
            int busy = 0;
            for (Thread dispatcher : (Thread[]) field(RequestQueue.class, "mDispatchers").get(queue)) {
                busy += dispatcher.getState() == Thread.State.WAITING ? 0 : 1;
            }
            Set<?> current = (Set<?>) field(RequestQueue.class, "mCurrentRequests").get(queue);
            synchronized (current) {
                return busy + current.size();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void clear(Object owner, String name) throws Exception {
        clear(owner, owner.getClass(), name);
    }

    private static void clear(Object owner, Class<?> type, String name) throws Exception {
        Object value = field(type, name).get(owner);
        if (value instanceof Map) {
            ((Map<?, ?>) value).clear();
        } else {
            ((Collection<?>) value).clear();
        }
    }

    private static void set(Object owner, Class<?> type, String name, Object value) throws Exception {
        field(type, name).set(owner, value);
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private TestApp() {
    }
}
