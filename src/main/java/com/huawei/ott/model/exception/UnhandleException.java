package com.huawei.ott.model.exception;

/**
 *
 * Wraps failures that callers are not expected to recover from.
 */
public class UnhandleException extends RuntimeException {

    private static final long serialVersionUID = -1674967178849195342L;

    public UnhandleException(Throwable e) {
        super(e);
    }

    public UnhandleException(String msg) {
        super(msg);
    }
}
