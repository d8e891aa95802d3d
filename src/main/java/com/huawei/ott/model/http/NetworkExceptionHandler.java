package com.huawei.ott.model.http;

/**
 * A context (activity) that shows network errors of the middleware tasks it started.
 */
public interface NetworkExceptionHandler {

    void handleNetworkException(String errorMessage);
}
