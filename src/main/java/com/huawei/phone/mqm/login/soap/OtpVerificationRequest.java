/*
 * Checks an OTP for msisdn through the iptvOTPVerification IPTV operation and returns the server's
 * resultCode and resultMessage in an OtpVerificationResponse. It differs from OtpValidationRequest
 * only in its operation name, its input element name and having no password.
 */
package com.huawei.phone.mqm.login.soap;

import org.ksoap2.serialization.SoapObject;

public class OtpVerificationRequest extends BaseRequest {

    private String msisdn;
    private String otp;

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    /**
     * Set msisdn and otp first; they are read only here, when the input data is built, and the
     * call blocks until the reply or a failure.
     */
    public OtpVerificationResponse verifyOtp() {

        SoapObject requestSoapObject = new SoapObject(IPTV_NAMESPACE, "Request");
        requestSoapObject.addProperty(IPTV_NAMESPACE, "Operation_Name", "iptvOTPVerification");

        SoapObject inputDataObject = new SoapObject(IPTV_NAMESPACE, "OTPVerification_InputData");
        inputDataObject.addProperty(IPTV_NAMESPACE, "MSISDN", msisdn);
        inputDataObject.addProperty(IPTV_NAMESPACE, "OTP", otp);
        requestSoapObject.addProperty("OTPVerification_InputData", inputDataObject);
        SoapObject clientRequest = createRequest(requestSoapObject);

        SoapObject responseSoapObject = callService(clientRequest);
        OtpVerificationResponse otpVerificationResponse = new OtpVerificationResponse();


        // -1 with an empty message stands for no reply or a reply without Result_OutputData.
        SoapObject soapObject = responseSoapObject == null ? null : getOutputData(responseSoapObject);
        if (soapObject != null) {
            otpVerificationResponse.setResultCode(getResultCode(soapObject));
            otpVerificationResponse.setResultMessage(getResultMessage(soapObject));
        } else {
            otpVerificationResponse.setResultCode(-1);
            otpVerificationResponse.setResultMessage("");
        }

        return otpVerificationResponse;
    }
}
