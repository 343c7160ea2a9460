/*
 * A checked exception carrying a NeutronError; its message is the error's message, and getError
 * returns the error itself.
 */
package com.lanrovan.android.neutron.exception;

import com.lanrovan.android.neutron.router.NeutronError;

public class NeutronException extends Exception {
    private final NeutronError error;

    public NeutronException(NeutronError error) {
        super(error.getMessage());
        this.error = error;
    }

    public NeutronError getError() {
        return error;
    }
}
