/*
 * Listener that CallbackManager.notifyService invokes with each Service it forwards.
 */
package com.elvivik.home.messages.callback;

import com.elvivik.home.model.Service;

public interface IServiceCallback {

    void onService(Service service);

}
