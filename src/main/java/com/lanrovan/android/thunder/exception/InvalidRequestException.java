package com.lanrovan.android.thunder.exception;

/**
 * A download that can not succeed as asked.
 */
public class InvalidRequestException extends RuntimeException {
    public InvalidRequestException(String message) {
        super(message);
    }
}
