/*
 * Stand-in for the maker's query-string library (com.lanrovan.android.nativeqs): a query string
 * that does not parse.
 */
package com.lanrovan.android.nativeqs;

public class ParseException extends Exception {
    public ParseException(String message) {
        super(message);
    }
}
