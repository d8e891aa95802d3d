package com.huawei.phone.mqm.right.subtask;

/**
 * Subscribe to the callback interface
 */
public interface SubscribeCallback {

    /**
     * Subscription successful callback
     *
     * @param isCanceled isCanceled
     */
    void onSubscribeSuccess(boolean isCanceled);

    /**
     * Subscribe to the callback for cancellation
     */
    void onSubscribeCanceled();

    /**
     * Subscribe failed callback
     */
    void onSubscribeFailed();
}
