/*
 * Entry points for a host app. getLibVersion reports a fixed version string. getPaymentModeList
 * shows a progress dialog and starts GetPaymentModeService with the raw and signed request
 * strings. initiatePayment parses the request JSON and opens the PaymentRequest activity with the
 * raw, signed and parsed forms. Both methods pass data under the same GeneralRequestParameters
 * keys. The dialog cannot be cancelled by the user, so it stays up until the caller dismisses the
 * returned reference.
 */
package in.co.talvemex.ips_sdk.manager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.google.gson.Gson;

import in.co.talvemex.ips_sdk.PaymentRequest;
import in.co.talvemex.ips_sdk.R;
import in.co.talvemex.ips_sdk.service.GetPaymentModeService;
import in.co.talvemex.ips_sdk.util.RequestParameters.GeneralRequestParameters;

import model.CaptureChannelRequest;

public class IPSManager {


    private final String TAG = IPSManager.class.getSimpleName();



    public String getLibVersion() {
        // String.valueOf on the double literal gives "4.1".
        return String.valueOf(4.1);
    }
    /**
     * Shows a progress dialog and starts GetPaymentModeService with the request.
     *
     * @param checkoutResponsesigned signed request
     * @param checkoutResponse       request as Json string
     * @return ProgressDialog
     */
    public ProgressDialog getPaymentModeList(Activity activity, String checkoutResponsesigned, String checkoutResponse) {
        Intent intent;
        ProgressDialog dialog = null;
        Bundle bundle = new Bundle();

        // A failure here is only printed. The service still starts, and the returned dialog may be
        // null or only partly set up.
        try {
            dialog = new ProgressDialog(activity);
            dialog.show();
            dialog.setCancelable(false);
            // The transparent background removes the default dialog frame, so only the custom
            // progress_dialog layout set next is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.progress_dialog);
        } catch (Exception e) {
            e.printStackTrace();

        }


        bundle.putString(GeneralRequestParameters.HOST_REQUEST, checkoutResponse);
        bundle.putString(GeneralRequestParameters.HOST_REQUEST_SIGNED, checkoutResponsesigned);
        intent = new Intent(activity, GetPaymentModeService.class);
        intent.putExtras(bundle);
        activity.startService(intent);
        return dialog;
    }

    public void initiatePayment(final Activity activity, final String receivedCaptureChannelRequest, final String receivedCaptureChannelRequestSigned) {

        Gson gson = new Gson();
        Intent intent;
        Bundle bundle = new Bundle();

        // Malformed JSON throws here, before any Intent is built. Empty input makes Gson return
        // null, so the bundle carries null and the bookmarkIds read below throws after the
        // activity was already started.
        CaptureChannelRequest captureChannelRequest = gson.fromJson(receivedCaptureChannelRequest, CaptureChannelRequest.class);
        bundle.putString(GeneralRequestParameters.HOST_REQUEST_SIGNED, receivedCaptureChannelRequestSigned);
        bundle.putString(GeneralRequestParameters.HOST_REQUEST, receivedCaptureChannelRequest);
        // putSerializable requires CaptureChannelRequest to be Serializable. The activity receives
        // a deserialized copy of the object.
        bundle.putSerializable(GeneralRequestParameters.CAPTURE_CHANNEL_REQUEST, captureChannelRequest);
        intent = new Intent(activity, PaymentRequest.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);

        String bookmarkIds = captureChannelRequest.bookmarkIds;


    }


}
