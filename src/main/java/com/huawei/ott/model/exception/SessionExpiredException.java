package com.huawei.ott.model.exception;

/**
 * The middleware answered that the session is no longer valid.
 */
public class SessionExpiredException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private FallbackResponse response;

    public SessionExpiredException() {
        super("session expired");
    }

    public SessionExpiredException(FallbackResponse response) {
        this();
        this.response = response;
    }

    public FallbackResponse getResponse() {
        return response;
    }
}
