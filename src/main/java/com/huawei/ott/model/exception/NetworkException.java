/*
 * A runtime exception for failed network calls whose identity is its message. The message is
 * stored in its own field, returned by getMessage, and alone decides equals and hashCode. So two
 * instances with the same text compare equal whatever their cause, and a subclass instance can
 * equal a base one.
 */
package com.huawei.ott.model.exception;

import android.text.TextUtils;

/**
 *
 * Exceptions which is thrown by various internet API.
 */
public class NetworkException extends RuntimeException {

    private static final long serialVersionUID = 2211889052875854944L;

    private final String message;

    public NetworkException(Throwable e) {
        super(e);
        // Copies the cause's message, so e must be non-null; a cause with no message leaves this
        // message null.
        message = e.getMessage();
    }

    public NetworkException(String message) {
        super();
        this.message = message;
    }

    public NetworkException(Throwable e, String message) {
        super(e);
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public boolean equals(Object o) {
        boolean isEqual = false;

        // TextUtils.equals treats two nulls as equal, but null and the empty string as different.
        if (o != null && o instanceof NetworkException) {
            NetworkException theOther = (NetworkException) o;
            isEqual = TextUtils.equals(this.message, theOther.getMessage());
        }

        return isEqual;
    }

    @Override
    public int hashCode() {
        // Null and empty messages both hash to 0; this stays consistent with equals, because equal
        // messages always give equal hashes.
        int hash = TextUtils.isEmpty(message) ? 0 : message.hashCode();

        return hash;
    }
}
