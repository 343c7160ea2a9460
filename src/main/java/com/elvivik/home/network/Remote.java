/*
 * Sends the home screen's network requests: a robot question, a page of chat history, the service
 * toolbar and input recommendations. Each method builds its URL from NetworkConfig's base URL,
 * attaches headers from buildHeaders, names the response type the JSON is parsed into, and sends
 * the request. The result comes back only through the caller's callback. buildHeaders reads
 * SessionManager's token when the host reports no login, so an empty token header is sent if none
 * was set first.
 */
package com.elvivik.home.network;

import android.util.Log;

import com.android.volley.Response;
import com.elvivik.home.model.AnswerResponse;
import com.elvivik.home.model.HistoryMessage2;
import com.elvivik.home.model.InputRecommend;
import com.elvivik.home.model.ServiceToolItem;
import com.elvivik.home.utils.JsonObjectBuilder;
import com.google.gson.reflect.TypeToken;
import com.lanrovan.lib.common.sdk.SDKManager;
import com.lanrovan.lib.wacvolley.toolbox.WacError;
import com.lanrovan.lib.wacvolley.toolbox.WacErrorListener;
import com.alvovik.network.NetworkConfig;
import com.alvovik.network.json.NetworkJsonRequest;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Remote {

  /**
   * Sends step and question as a JSON body. The tag is handed back unchanged to the callback, so a
   * caller can match each reply to the request that produced it.
   */
  public static void connectRobot(String step, String question, final String tag, final RobotCallback<AnswerResponse> callback) {
    JsonObjectBuilder bodyBuilder = new JsonObjectBuilder()
      .put("step", step)
      .put("question", question);

    new NetworkJsonRequest<AnswerResponse>()
      .setUrl(NetworkConfig.getInstance().getBaseUrl() + "/social/bola/api/v1/connect-robot")
      .setParams(bodyBuilder.build())
      .setResponseType(AnswerResponse.class)
      .addHeaders(buildHeaders())
      .setResponseListener(new Response.Listener<AnswerResponse>() {
        @Override
        public void onResponse(AnswerResponse answer) {
          // If the answer or the callback is null, the response is dropped and the callback is
          // never told.
          if (callback != null && answer != null) {
            callback.onSuccess(answer, tag);
            Log.d("Remote", "onResponse: " + answer.toString());
          }
        }
      })
      .setErrorListener(new WacErrorListener() {
        @Override
        public void onErrorResponse(WacError wacError) {
          // Unlike the toolbar and recommend calls, this forwards the error even when wacError is
          // null. The null check only guards the log line.
          if (callback != null) {
            callback.onError(wacError, tag);
            if (wacError != null)
            Log.d("Remote", "onErrorResponse: " + wacError.toString());
          }
        }
      })
      .send();
  }

  public static void loadChatHistory(int page, long date, final HistoryCallback<List<HistoryMessage2>> callback) {
    // A TypeToken keeps the generic List element type, which a plain class literal would lose to
    // erasure, so the parser can build HistoryMessage2 items.
    Type elementType = new TypeToken<List<HistoryMessage2>>() {}.getType();
    new NetworkJsonRequest<List<HistoryMessage2>>()
      .setUrl(NetworkConfig.getInstance().getBaseUrl() + "/social/bola/api/v1/chat-record?"+"page="+page+"&sessionDate="+date)
      .setResponseType(elementType)
      .addHeaders(buildHeaders())
      .setResponseListener(new Response.Listener<List<HistoryMessage2>>() {
        @Override
        public void onResponse(List<HistoryMessage2> historyMessages) {
          if (callback != null && historyMessages != null) {
            callback.onSuccess(historyMessages);
            Log.d("Remote", "onResponse: " + historyMessages.toString());
          }
        }
      })
      .setErrorListener(new WacErrorListener() {
        @Override
        public void onErrorResponse(WacError wacError) {
          if (callback != null) {
            callback.onError(wacError);
            if (wacError != null)
            Log.d("Remote", "onErrorResponse: " + wacError.toString());
          }
        }
      })
      .send();
  }

  /**
   * Takes no parameters. A null response or a null error is dropped without calling the callback.
   */
  public static void loadServiceToolbar(final RespondCallback<List<ServiceToolItem>> callback) {
    Type elementType = new TypeToken<List<ServiceToolItem>>() {}.getType();
    new NetworkJsonRequest<List<ServiceToolItem>>()
      .setUrl(NetworkConfig.getInstance().getBaseUrl() + "/social/bola/api/v1/service-toolbar")
      .addHeaders(buildHeaders())
      .setResponseType(elementType)
      .setResponseListener(new Response.Listener<List<ServiceToolItem>>() {
        @Override
        public void onResponse(List<ServiceToolItem> response) {
          if (callback != null && response != null) {
            callback.onSuccess(response);
          }
        }
      })
      .setErrorListener(new WacErrorListener() {
        @Override
        public void onErrorResponse(WacError wacError) {
          if (callback != null && wacError != null) {
            callback.onError(wacError);
          }
        }
      })
      .send();
  }

  /**
   * 查询输入建议
   *
   * @param query    问题关键字
   * @param callback 正常时返回推荐内容，异常时返回错误信息
   */
  public static void loadRecommend(String query, final RespondCallback<InputRecommend> callback) {
    // The query is URL-encoded as UTF-8 so spaces and non-ASCII text survive in the query string.
    // For example, "a b" is sent as a+b.
    try {
      String param = "?question=" + URLEncoder.encode(query, "utf-8");

      new NetworkJsonRequest<InputRecommend>()
        .setUrl(NetworkConfig.getInstance().getBaseUrl() + "/social/bola/api/v1/recommend" + param)
        .setResponseType(InputRecommend.class)
        .addHeaders(buildHeaders())
        .setResponseListener(new Response.Listener<InputRecommend>() {
          @Override
          public void onResponse(InputRecommend response) {
            if (callback != null && response != null) {
              callback.onSuccess(response);
            }
          }
        })
        .setErrorListener(new WacErrorListener() {
          @Override
          public void onErrorResponse(WacError wacError) {
            if (callback != null && wacError != null) {
              callback.onError(wacError);
            }
          }
        })
        .send();
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
  }


  /**
   * Headers are rebuilt for every request, so a login or logout takes effect on the next call.
   * biz-type is always sent. The two anonymous headers are added only when the host reports no
   * login, with an empty token if none has been set.
   */
  private static Map<String, String> buildHeaders() {
    Map<String, String> headers = new HashMap<>();
    headers.put("biz-type", "fc");

    if (!SDKManager.getInstance().getHostInfoExtractor().isLogin()) {
      headers.put("X-ANONYMOUS-TOKEN", SessionManager.getInstance().getToken());
      headers.put("X-ANONYMOUS-TYPE", "anonymous");
    }
    return headers;
  }
}
