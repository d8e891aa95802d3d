// Stand-in for a class of the bank payment SDK (not served): the host's secured data could not be read.
package com.cyvirel.sdk.base.security;

public class DecryptionException extends Exception {
    private final boolean recoverable;

    public DecryptionException(String message, boolean recoverable) {
        super(message);
        this.recoverable = recoverable;
    }

    public boolean isRecoverable() {
        return recoverable;
    }
}
