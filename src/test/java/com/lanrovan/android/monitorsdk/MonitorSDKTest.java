/*
 * Checks the monitor SDK's two outputs. Requests made through NetworkJsonRequest are reported to
 * /monitor/report on the auxiliary backend: a success is reported as "net" with timing, and a
 * failure as "netError" with its error. Crash data built from a throwable becomes report JSON that
 * carries a stack-trace hash. Reports arrive asynchronously, so awaitReport scans the received
 * list until a match appears.
 */
package com.lanrovan.android.monitorsdk;

import android.app.Application;

import com.alvovik.network.json.NetworkJsonRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanrovan.android.afuchaapp.TestApp;
import com.lanrovan.android.backend.AuxApi;
import com.lanrovan.android.backend.BackendServer;
import com.lanrovan.android.monitorsdk.config.MonitorConfig;
import com.lanrovan.android.monitorsdk.crash.collector.CrashReportData;
import com.lanrovan.lib.wacvolley.toolbox.WacError;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorSDKTest {
    @Rule
    public final TestRule services = TestApp.services();

    @Before
    public void setUp() {
        // Reports from earlier tests would stay in the received list unless they are cleared here.
        AuxApi.received("/monitor/report").clear();
    }

    @Test
    public void appRequestsAreReportedAndFailuresAsNetError() {
        MonitorSDK.init(RuntimeEnvironment.getApplication(), new MonitorConfig.Builder().setEnabled(false).build());
        // Only /ok is routed; /missing has no route, so it answers 404, which the client surfaces
        // as a ClientError.
        TestApp.backend.route("GET", "/ok", request -> new BackendServer.Response(200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8)));
        AtomicReference<String> answer = new AtomicReference<>();
        AtomicReference<WacError> failure = new AtomicReference<>();

        new NetworkJsonRequest<String>().setUrl(TestApp.backend.baseUrl() + "/ok").setResponseListener(answer::set).send();
        new NetworkJsonRequest<String>().setUrl(TestApp.backend.baseUrl() + "/missing").setErrorListener(failure::set).send();

        JsonObject net = awaitReport("net", "/ok");
        assertTrue(net.get("COST_TIME").getAsLong() >= 0);
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), net.get("PACKAGE_NAME").getAsString());
        JsonObject netError = awaitReport("netError", "/missing");
        assertTrue(netError.get("RESPONSE_INFO").getAsString().contains("ClientError"));
        TestApp.await(() -> answer.get() != null && failure.get() != null);
        assertEquals("ok", answer.get());
        assertEquals(404, failure.get().getErrCode());
        // The monitor's own posts are not reported, and a failed request has no timing report.
        for (JsonElement report : new ArrayList<>(AuxApi.received("/monitor/report"))) {
            String url = report.getAsJsonObject().get("URL").getAsString();
            assertFalse(url.contains("/monitor"));
            assertFalse(url.endsWith("/missing") && "net".equals(report.getAsJsonObject().get("MONITOR_TYPE").getAsString()));
        }
    }

    @Test
    public void crashReportDataOfAThrowableBecomesTheReportJson() throws Exception {
        // The context is set directly rather than through init, which is enough for the report to
        // fill PACKAGE_NAME.
        MonitorSDK.appContext = RuntimeEnvironment.getApplication();
        IllegalStateException thrown = failure("boom", new IOException("disk full"));

        JSONObject json = new CrashReportData(thrown, false).toJSON();

        assertTrue(json.getString("STACK_TRACE").contains("boom"));
        assertTrue(json.getString("STACK_TRACE").contains("disk full"));
        // An exception of the same type, made in the same helper but with a different message and
        // cause, gives the same hash, so messages do not feed it. A throwable created elsewhere
        // gives a different hash.
        assertEquals(new CrashReportData(failure("other", new IOException()), false).toJSON().getString("STACK_TRACE_HASH"),
                json.getString("STACK_TRACE_HASH"));
        assertNotEquals(new CrashReportData(new IllegalStateException(), false).toJSON().getString("STACK_TRACE_HASH"),
                json.getString("STACK_TRACE_HASH"));
        // The time is stored under "@timestamp", and no TIME_STAMP key is written.
        assertFalse(json.has("TIME_STAMP"));
        assertTrue(json.getLong("@timestamp") > 0);
        assertEquals("1", json.getString("PLATFORM"));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), json.getString("PACKAGE_NAME"));
    }

    /**
     * Creating each test exception at this one line gives them all the same throw site.
     */
    private static IllegalStateException failure(String message, Throwable cause) {
        return new IllegalStateException(message, cause);
    }

    /**
     * Each scan takes a snapshot of every report and keeps the last one whose MONITOR_TYPE equals
     * type and whose URL ends with path. The condition turns true once such a report has been
     * found.
     */
    private JsonObject awaitReport(String type, String path) {
        AtomicReference<JsonObject> found = new AtomicReference<>();
        TestApp.await(() -> {
            for (JsonElement report : new ArrayList<>(AuxApi.received("/monitor/report"))) {
                JsonObject fields = report.getAsJsonObject();
                if (type.equals(fields.get("MONITOR_TYPE").getAsString()) && fields.get("URL").getAsString().endsWith(path)) {
                    found.set(fields);
                }
            }
            return found.get() != null;
        });
        return found.get();
    }
}
