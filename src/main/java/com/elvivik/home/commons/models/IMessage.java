/*
 * Describes a chat message by id, text, user, message type and message state; updateMessageState
 * takes a new state and returns an IMessage.
 */
package com.elvivik.home.commons.models;

import com.elvivik.home.model.MessageState;
import com.elvivik.home.model.MessageType;

public interface IMessage<PAYLOAD> {

    String getId();

    String getText();

    IUser getUser();

    MessageType getMessageType();

    MessageState getMessageState();


    IMessage updateMessageState(MessageState state);
}
