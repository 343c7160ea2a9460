package com.elvivik.home.messages;

/**
 * Named only by this package's WaxDim registration.
 */
public class RecyclerScrollMoreListener {
}
