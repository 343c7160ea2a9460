/*
 * Stand-in for the maker's remote config and task service, Trinity: why a config or a task failed.
 */
package com.lanrovan.android.trinityinterface;

public class TrinityError {
    private final String message;

    public TrinityError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
