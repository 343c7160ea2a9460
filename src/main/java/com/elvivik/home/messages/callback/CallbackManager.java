/*
 * Keeps one shared instance holding at most one message listener and one service listener. Each
 * notify call is forwarded to the matching listener, and calls made while that listener is null
 * are silently dropped.
 */
package com.elvivik.home.messages.callback;

import com.elvivik.home.commons.models.IMessage;
import com.elvivik.home.model.Service;

public class CallbackManager {

    private static CallbackManager instance;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized CallbackManager getInstance() {
        if (instance == null)
            instance = new CallbackManager();

        return instance;
    }

    /**
     * A set call replaces the previous listener, and passing null stops delivery.
     */
    private IMessageCallback messageCallback;
    private IServiceCallback serviceCallback;

    public void setMessageCallback(IMessageCallback messageCallback) {
        this.messageCallback = messageCallback;
    }

    public void setServiceCallback(IServiceCallback serviceCallback) {
        this.serviceCallback = serviceCallback;
    }

    public void notifyText(String text) {
        if (messageCallback != null)
            messageCallback.onText(text);
    }

    public void notifyMessage(IMessage message) {
        if (messageCallback != null)
            messageCallback.onMessage(message);
    }

    public void notifyService(Service service) {
        if (serviceCallback != null)
            serviceCallback.onService(service);
    }

}
