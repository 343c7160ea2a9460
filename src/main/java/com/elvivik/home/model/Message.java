/*
 * Generic chat message implementing IMessage and MessageContentType, holding an id, sender, text,
 * optional creation date, send state, message type and a typed payload. Every constructor funnels
 * into the six-argument one. After construction only the payload and, via updateMessageState, the
 * state can change.
 */
package com.elvivik.home.model;

import android.support.annotation.Keep;

import com.elvivik.home.commons.models.IMessage;
import com.elvivik.home.commons.models.MessageContentType;

import java.util.Date;

@Keep
public class Message<PAYLOAD> implements IMessage, MessageContentType {

    private String messageId;
    private String text;
    private Date createdAt;
    private User user;
    /**
     * This SEND_COMPLETE default never survives: each constructor reaches the six-argument form,
     * which assigns state even when given null.
     */
    private MessageState state = MessageState.SEND_COMPLETE;

    private MessageType type;
    private PAYLOAD payload;

    public Message(String messageId, User user, String text) {
        this(messageId, user, text, null);
    }

    /**
     * createdAt is set only here, after delegation. This form and the three-argument form leave
     * state and type null.
     */
    public Message(String messageId, User user, String text, Date createdAt) {
        this(messageId, user, text, null, null, null);
        this.createdAt = createdAt;
    }

    public Message(String messageId, User user, String text, MessageState state, MessageType type) {
        this(messageId, user, text, state, type, null);
    }

    public Message(String messageId, User user, String text, MessageState state, MessageType type, PAYLOAD payload) {
        this.messageId = messageId;
        this.text = text;
        this.user = user;
        this.type = type;
        this.state = state;
        this.payload = payload;
    }

    @Override
    public String getId() {
        return messageId;
    }

    @Override
    public String getText() {
        return text;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    @Override
    public MessageState getMessageState() {
        return state;
    }

    /**
     * Changes this message in place and returns it, which allows chained calls.
     */
    @Override
    public Message updateMessageState(MessageState state) {
        this.state = state;
        return this;
    }

    @Override
    public MessageType getMessageType() {
        return type;
    }

    public PAYLOAD getPayload() {
        return payload;
    }

    public void setPayload(PAYLOAD payload) {
        this.payload = payload;
    }

    @Override
    public User getUser() {
        return user;
    }
}
