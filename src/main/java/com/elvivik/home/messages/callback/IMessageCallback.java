/*
 * Listener contract for the plain-text and IMessage notifications that CallbackManager forwards.
 */
package com.elvivik.home.messages.callback;

import com.elvivik.home.commons.models.IMessage;

public interface IMessageCallback {

    void onText(String text);

    void onMessage(IMessage message);

}
