/*
 * Unchecked error that carries an integer code beside its message, handed to callback onError
 * handlers; getMessage returns the stored message.
 */
package com.lanrovan.android.neutron.router;

public final class NeutronError extends Error {
    private final int code;
    private final String message;

    public NeutronError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

}
