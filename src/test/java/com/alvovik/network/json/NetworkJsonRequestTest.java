/*
 * Tests NetworkJsonRequest against BackendServer routes registered by method and path. It covers a
 * POST whose JSON params and custom and login headers reach the server and whose reply is parsed
 * into a bean, and a GET whose raw body reaches a String listener. It also checks that failures,
 * from a server error reply or from no answer at all, reach the error listener with their code.
 * Listeners store into AtomicReferences that await polls until a value arrives.
 */
package com.alvovik.network.json;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.alvovik.network.NetworkConfig;
import com.elvivik.home.model.AnswerResponse;
import com.lanrovan.android.afuchaapp.TestApp;
import com.lanrovan.android.backend.BackendServer;
import com.lanrovan.android.loginregistersdk.UserManager;
import com.lanrovan.lib.wacvolley.toolbox.WacError;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkJsonRequestTest {
    @Rule
    public final TestRule services = TestApp.services();
    /**
     * An AtomicReference so the handler's write is visible to the test wherever the handler runs.
     */
    private final AtomicReference<BackendServer.Request> received = new AtomicReference<>();

    @Test
    public void postsParamsWithHeadersAndParsesTheBean() throws Exception {
        TestApp.backend.route("POST", "/social/bola/api/v1/connect-robot", request -> {
            received.set(request);
            return json(200, "{\"session\":\"s1\",\"nextStep\":\"ask\"}");
        });
        // Logging in user 7 with token-7 is what makes the request carry the X-UID and
        // X-ACCESS-TOKEN headers checked below.
        UserManager.getInstance().login(7, "n", "13800000000", "token-7", "r");
        AtomicReference<AnswerResponse> answer = new AtomicReference<>();

        new NetworkJsonRequest<AnswerResponse>()
                .setUrl(NetworkConfig.getInstance().getBaseUrl() + "/social/bola/api/v1/connect-robot")
                .setParams(new JSONObject().put("step", "greeting").put("question", ""))
                .setResponseType(AnswerResponse.class)
                .addHeader("biz-type", "fc")
                .setResponseListener(answer::set)
                .send();

        await(answer);
        assertEquals("s1", answer.get().session);
        assertEquals("ask", answer.get().nextStep);
        BackendServer.Request request = received.get();
        // The params arrive as a JSON body, so the step is read back by parsing the request text.
        assertEquals("greeting", new JSONObject(request.text()).getString("step"));
        assertEquals("fc", request.header("biz-type"));
        assertEquals("7", request.header("X-UID"));
        assertEquals("token-7", request.header("X-ACCESS-TOKEN"));
    }

    @Test
    public void getsWithoutParamsAndHandsOverTextForString() {
        TestApp.backend.route("GET", "/dj/mine/v1/upgrade-configs", request -> json(200, "{\"appVersion\":\"2.0\"}"));
        AtomicReference<String> text = new AtomicReference<>();

        new NetworkJsonRequest<String>()
                .setUrl(NetworkConfig.getInstance().getBaseUrl() + "/dj/mine/v1/upgrade-configs")
                .setResponseListener(text::set)
                .send();

        // With String as the response type the body comes through unparsed, exactly as the server
        // sent it.
        assertEquals("{\"appVersion\":\"2.0\"}", await(text));
    }

    @Test
    public void errorsReachTheErrorListenerWithTheirCode() throws Exception {
        TestApp.backend.route("GET", "/dj/account/all", request -> json(401, "{\"code\":31161030,\"error\":\"token expired\"}"));
        AtomicReference<WacError> backendError = new AtomicReference<>();
        new NetworkJsonRequest<Object>().setUrl(TestApp.backend.baseUrl() + "/dj/account/all").setErrorListener(backendError::set).send();
        // The error code and message come from the body's code and error fields, not from the 401
        // status.
        assertEquals(31161030, await(backendError).getErrCode());
        assertEquals("token expired", backendError.get().getMessage());

        // The server is started only to get a URL and is stopped at once, so the request reaches
        // nothing listening.
        BackendServer stopped = BackendServer.start(0);
        String url = stopped.baseUrl() + "/dj/account/all";
        stopped.stop();
        AtomicReference<WacError> noAnswer = new AtomicReference<>();
        new NetworkJsonRequest<Object>().setUrl(url).setErrorListener(noAnswer::set).send();
        // A request with no response at all reports error code -1.
        assertEquals(-1, await(noAnswer).getErrCode());
    }

    private static BackendServer.Response json(int status, String body) {
        // Every reply is JSON declared as UTF-8, matching the bytes encoded here.
        return new BackendServer.Response(status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static <V> V await(AtomicReference<V> result) {
        // Blocks in TestApp.await until the listener has stored a value, then returns it.
        TestApp.await(() -> result.get() != null);
        return result.get();
    }
}
