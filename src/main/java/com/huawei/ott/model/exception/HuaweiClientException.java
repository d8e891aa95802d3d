package com.huawei.ott.model.exception;

/**
 *
 * Exceptions which is thrown by https network preparing request.
 */
public class HuaweiClientException extends RuntimeException {

    private static final long serialVersionUID = -6467441067173371713L;

    public HuaweiClientException(Throwable e) {
        super(e);
    }

}
