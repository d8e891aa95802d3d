// Stand-in for a class of the bank payment SDK (not served): the payment session; it starts, and no payment is made.
package com.cyvirel.sdk.payment.payment;

import android.content.Context;

public final class PaymentSessionManager {
    private static PaymentSessionManager instance;
    private boolean started;

    public static synchronized PaymentSessionManager getInstance(Context context) {
        if (instance == null) instance = new PaymentSessionManager();
        return instance;
    }

    public void start() {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }
}
