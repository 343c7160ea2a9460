/*
 * Stand-in for the maker's query-string library (com.lanrovan.android.nativeqs): an object that
 * cannot be written as a query string.
 */
package com.lanrovan.android.nativeqs;

public class StringifyException extends Exception {
    public StringifyException(String message) {
        super(message);
    }
}
