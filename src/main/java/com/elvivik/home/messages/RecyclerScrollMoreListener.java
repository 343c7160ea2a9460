package com.elvivik.home.messages;

public class RecyclerScrollMoreListener {
}
