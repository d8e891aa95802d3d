/*
 * Requests an OTP for msisdn through the IPTV getOTP operation and returns the server's resultCode
 * and resultMessage in a GetOtpResponse; msisdn and the inherited settings must be set first.
 */
package com.huawei.phone.mqm.login.soap;

import org.ksoap2.serialization.SoapObject;

public class GetOtpRequest extends BaseRequest {

    private String msisdn;

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    /**
     * Runs synchronously on the calling thread; no reply, or a reply without Payload, IPTV,
     * Response and Result_OutputData, gives code -1 and an empty message.
     */
    public GetOtpResponse getOtp() {

        SoapObject requestSoapObject = new SoapObject(IPTV_NAMESPACE, "Request");
        requestSoapObject.addProperty(IPTV_NAMESPACE, "Operation_Name", "getOTP");

        SoapObject inputDataObject = new SoapObject(IPTV_NAMESPACE, "GetOTP_InputData");
        inputDataObject.addProperty(IPTV_NAMESPACE, "MSISDN", msisdn);
        requestSoapObject.addProperty("GetOTP_InputData", inputDataObject);
        SoapObject clientRequest = createRequest(requestSoapObject);

        SoapObject responseSoapObject = callService(clientRequest);
        GetOtpResponse getOtpResponse = new GetOtpResponse();

        SoapObject soapObject = responseSoapObject == null ? null : getOutputData(responseSoapObject);
        if (soapObject != null) {
            getOtpResponse.setResultCode(getResultCode(soapObject));
            getOtpResponse.setResultMessage(getResultMessage(soapObject));
        } else {
            getOtpResponse.setResultCode(-1);
            getOtpResponse.setResultMessage("");
        }

        return getOtpResponse;
    }
}
