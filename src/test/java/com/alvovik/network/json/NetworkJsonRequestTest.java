package com.alvovik.network.json;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.alvovik.NetworkSDKManager;
import com.alvovik.network.NetworkConfig;
import com.elvivik.home.model.AnswerResponse;
import com.lanrovan.android.afuchaapp.TestApp;
import com.lanrovan.android.backend.BackendServer;
import com.lanrovan.lib.common.sdk.HostInfoExtractor;
import com.lanrovan.lib.common.sdk.SDKManager;
import com.lanrovan.lib.wacvolley.toolbox.WacError;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkJsonRequestTest {
    private BackendServer server;
    private final AtomicReference<BackendServer.Request> received = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        SDKManager.getInstance().init(RuntimeEnvironment.getApplication(), null, null);
        NetworkSDKManager.getInstance().init(RuntimeEnvironment.getApplication(), null, null);
        server = BackendServer.start(0);
        NetworkConfig.getInstance().setBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        TestApp.reset();
    }

    @Test
    public void postsParamsWithHeadersAndParsesTheBean() throws Exception {
        server.route("POST", "/social/bola/api/v1/connect-robot", request -> {
            received.set(request);
            return json(200, "{\"session\":\"s1\",\"nextStep\":\"ask\"}");
        });
        NetworkSDKManager.getInstance().init(RuntimeEnvironment.getApplication(), new User(), null);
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
        assertEquals("greeting", new JSONObject(request.text()).getString("step"));
        assertEquals("fc", request.header("biz-type"));
        assertEquals("7", request.header("X-UID"));
        assertEquals("token-7", request.header("X-ACCESS-TOKEN"));
    }

    @Test
    public void getsWithoutParamsAndHandsOverTextForString() {
        server.route("GET", "/dj/mine/v1/upgrade-configs", request -> json(200, "{\"appVersion\":\"2.0\"}"));
        AtomicReference<String> text = new AtomicReference<>();

        new NetworkJsonRequest<String>()
                .setUrl(NetworkConfig.getInstance().getBaseUrl() + "/dj/mine/v1/upgrade-configs")
                .setResponseListener(text::set)
                .send();

        assertEquals("{\"appVersion\":\"2.0\"}", await(text));
    }

    @Test
    public void errorsReachTheErrorListenerWithTheirCode() throws Exception {
        server.route("GET", "/dj/account/all", request -> json(401, "{\"code\":31161030,\"error\":\"token expired\"}"));
        AtomicReference<WacError> backendError = new AtomicReference<>();
        new NetworkJsonRequest<Object>().setUrl(server.baseUrl() + "/dj/account/all").setErrorListener(backendError::set).send();
        assertEquals(31161030, await(backendError).getErrCode());
        assertEquals("token expired", backendError.get().getMessage());

        BackendServer stopped = BackendServer.start(0);
        String url = stopped.baseUrl() + "/dj/account/all";
        stopped.stop();
        AtomicReference<WacError> noAnswer = new AtomicReference<>();
        new NetworkJsonRequest<Object>().setUrl(url).setErrorListener(noAnswer::set).send();
        assertEquals(-1, await(noAnswer).getErrCode());
    }

    private static BackendServer.Response json(int status, String body) {
        return new BackendServer.Response(status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static <V> V await(AtomicReference<V> result) {
        TestApp.await(() -> result.get() != null);
        return result.get();
    }

    private static class User implements HostInfoExtractor {
        public long getUid() { return 7; }
        public String getNickName() { return "n"; }
        public String getToken() { return "token-7"; }
        public String getRefreshToken() { return "r"; }
        public boolean isDebug() { return false; }
        public boolean isLogin() { return true; }
    }
}
