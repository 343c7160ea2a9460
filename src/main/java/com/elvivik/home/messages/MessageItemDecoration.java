package com.elvivik.home.messages;

public class MessageItemDecoration {
}
