/*
 * Send status stored in a Message and changed through updateMessageState.
 */
package com.elvivik.home.model;

import android.support.annotation.Keep;

@Keep
public enum MessageState {
    LOADING,
    SEND_ERROR,
    SEND_COMPLETE
}
