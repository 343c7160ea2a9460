/*
 * Kind of a Message, as returned by Message.getMessageType.
 */
package com.elvivik.home.model;

import android.support.annotation.Keep;

@Keep
public enum MessageType {
    TEXT,
    LOADING,
    ANSWER,
    ANSWER_RECOMMEND,
    RELATED,
    LABEL,
    SERVICE;
}
