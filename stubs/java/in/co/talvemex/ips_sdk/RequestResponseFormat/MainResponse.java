// Stand-in for a class of the operator payment gateway's IPS SDK (not served): the gateway's answer to a payment-mode request.
package in.co.talvemex.ips_sdk.RequestResponseFormat;

import java.io.Serializable;

public class MainResponse implements Serializable {
    private double amount;
    private String offerCode;
    private String referenceId;
    private String responseMsg;
    private PaymentModeTypeList paymentModeList;

    public double getAmount() { return amount; }
    public void setAmount(double v) { amount = v; }
    public String getOfferCode() { return offerCode; }
    public void setOfferCode(String v) { offerCode = v; }
    public String getReferenceId() { return referenceId; }
    public void setReferenceId(String v) { referenceId = v; }
    public String getResponseMsg() { return responseMsg; }
    public void setResponseMsg(String v) { responseMsg = v; }
    public PaymentModeTypeList getPaymentModeList() { return paymentModeList; }
    public void setPaymentModeList(PaymentModeTypeList v) { paymentModeList = v; }
}
