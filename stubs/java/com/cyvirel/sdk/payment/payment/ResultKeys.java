// Stand-in for a class of the bank payment SDK (not served): the key of the result bundle given back to the host.
package com.cyvirel.sdk.payment.payment;

public final class ResultKeys {
    public static final String RESULT_BUNDLE = "result_bundle";
}
