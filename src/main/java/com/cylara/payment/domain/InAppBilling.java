/*
 * Single-method contract; implementations define what resuming the pending sync involves.
 */
package com.cylara.payment.domain;

public interface InAppBilling {
    void resumePendingSync();
}
