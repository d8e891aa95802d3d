// Stand-in for a class of the operator payment gateway's IPS SDK (not served): the gateway's payment screen; it answers not paid and closes.
package in.co.talvemex.ips_sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import in.co.talvemex.ips_sdk.util.Constants;

public class PaymentRequest extends Activity {
    /** Status code of a payment that was not made. */
    public static final int NOT_PAID = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent answer = new Intent(Constants.BROADCAST_CAPTURE_PAYMENT).setPackage(getPackageName());
        answer.putExtra("status_code", NOT_PAID);
        sendBroadcast(answer);
        finish();
    }
}
