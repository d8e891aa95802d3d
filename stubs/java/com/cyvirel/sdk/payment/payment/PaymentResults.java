// Stand-in for a class of the bank payment SDK (not served): the results given back to the host; no payment is ever made here.
package com.cyvirel.sdk.payment.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class PaymentResults {
    public static final String RESULT = "result";

    private static Bundle result(String value) {
        Bundle b = new Bundle();
        b.putString(RESULT, value);
        return b;
    }

    public static Bundle createDecryptionErrorResult(Context context) { return result("decryption_error"); }

    public static Bundle createInvalidRequestResult(Context context) { return result("invalid_request"); }

    public static Bundle createCanceledResult(Context context) { return result("canceled"); }

    /** A request is valid when the host sent its request bundle. */
    public static boolean hasValidRequest(Activity activity) {
        return activity.getIntent().getBundleExtra(RequestKeys.REQUEST_BUNDLE) != null;
    }

    public static void finishWithResult(Activity activity, Bundle result) {
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(ResultKeys.RESULT_BUNDLE, result));
        activity.finish();
    }
}
