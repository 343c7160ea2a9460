package com.elvivik.home.model;

import android.support.annotation.Keep;

import com.elvivik.home.commons.models.IUser;

/**
 * A side of the chat. Only the name is read: it tells outgoing messages from incoming ones.
 */
@Keep
public class User implements IUser {

    private final String name;

    public User(String id, String name, String avatar, boolean online) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
