package com.lanrovan.android.bbs.lib.profession.remote;

import android.content.Context;
import android.text.TextUtils;

import com.alvovik.network.json.NetworkJsonRequest;
import com.lanrovan.android.bbs.lib.profession.config.BBSHostConfig;
import com.lanrovan.lib.wacvolley.toolbox.WacError;

import org.json.JSONObject;

import java.lang.reflect.Type;

import rx.Observable;

/**
 * Requests to the forum's host, as Observables that answer on the main thread.
 */
public class BBSBaseRemoteClient {

    /** params go as a JSON POST; without them it is a GET. */
    protected static <T> Observable<T> request(String path, JSONObject params, Type responseType) {
        return Observable.create(subscriber -> new NetworkJsonRequest<T>()
                .setUrl(BBSHostConfig.getHost() + path)
                .setParams(params)
                .setResponseType(responseType)
                .setResponseListener(response -> {
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                })
                .setErrorListener(subscriber::onError)
                .send());
    }

    /** The forum's or the failure's own message; a request that got no answer gives a network one. */
    public static String getErrorMessage(Context context, Throwable error) {
        boolean noAnswer = error instanceof WacError && ((WacError) error).getErrCode() == -1;
        return noAnswer || TextUtils.isEmpty(error.getMessage()) ? "网络异常，请稍后重试" : error.getMessage();
    }
}
