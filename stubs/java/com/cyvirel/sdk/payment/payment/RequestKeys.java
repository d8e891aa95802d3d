// Stand-in for a class of the bank payment SDK (not served): the key of the host's request bundle.
package com.cyvirel.sdk.payment.payment;

public final class RequestKeys {
    public static final String REQUEST_BUNDLE = "request_bundle";
}
