/*
 * Wraps the JSON array under the key paymentMode as a list of PaymentModeType entries, so Gson can
 * parse a whole response body in one call.
 */
package in.co.talvemex.ips_sdk.RequestResponseFormat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PaymentModeTypeList implements Serializable {

    @Expose
    @SerializedName("paymentMode")
    private List<PaymentModeType> paymentMode;

    /**
     * Returns the held list itself, so changes made through it show in this object. It is null
     * when the key was absent.
     */
    public List<PaymentModeType> getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(List<PaymentModeType> paymentMode) {
        this.paymentMode = paymentMode;
    }

    @Override
    public String toString() {
        return "PaymentModeTypeList{" +
                "paymentMode=" + paymentMode +
                '}';
    }
}
