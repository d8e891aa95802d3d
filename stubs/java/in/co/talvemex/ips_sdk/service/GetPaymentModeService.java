// Stand-in for a class of the operator payment gateway's IPS SDK (not served): the payment-mode lookup; with no gateway it offers no available mode, so nothing can be paid.
package in.co.talvemex.ips_sdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import com.google.gson.Gson;
import in.co.talvemex.ips_sdk.RequestResponseFormat.GetPaymentModesRequest;
import in.co.talvemex.ips_sdk.RequestResponseFormat.MainResponse;
import in.co.talvemex.ips_sdk.RequestResponseFormat.PaymentModeTypeList;
import in.co.talvemex.ips_sdk.util.Constants;
import in.co.talvemex.ips_sdk.util.RequestParameters;
import java.util.ArrayList;

public class GetPaymentModeService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String json = intent == null ? null : intent.getStringExtra(RequestParameters.GeneralRequestParameters.HOST_REQUEST);
        GetPaymentModesRequest request = json == null ? null : new Gson().fromJson(json, GetPaymentModesRequest.class);
        MainResponse response = new MainResponse();
        if (request != null) {
            response.setAmount(request.getAmount());
            response.setOfferCode(request.getOfferCode());
            response.setReferenceId(request.getOrderId());
        }
        PaymentModeTypeList modes = new PaymentModeTypeList();
        modes.setPaymentMode(new ArrayList<>());
        response.setPaymentModeList(modes);
        Intent answer = new Intent(Constants.BROADCAST_PAYMENT_MODE).setPackage(getPackageName());
        answer.putExtra("status_code", 0);
        answer.putExtra(RequestParameters.ResponseParameter.PAYMENT_MODE_RESPONSE, response);
        sendBroadcast(answer);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
