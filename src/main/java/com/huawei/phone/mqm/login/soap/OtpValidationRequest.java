/*
 * Sends msisdn, otp and password together in one passwordOTPValidation IPTV operation and reports
 * the server's resultCode and resultMessage in an OtpValidationResponse. The three fields and the
 * inherited url, credentials and envelope settings are read when validateOtp builds the request,
 * so they must be set before it is called.
 */
package com.huawei.phone.mqm.login.soap;

import org.ksoap2.serialization.SoapObject;

public class OtpValidationRequest extends BaseRequest {

    private String msisdn;
    private String otp;
    private String password;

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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public OtpValidationResponse validateOtp() {

        SoapObject requestSoapObject = new SoapObject(IPTV_NAMESPACE, "Request");
        requestSoapObject.addProperty(IPTV_NAMESPACE, "Operation_Name", "passwordOTPValidation");

        // The values go in as MSISDN, OTP and PASSWORD in this order; an unset one is added with a
        // null value.
        SoapObject inputDataObject = new SoapObject(IPTV_NAMESPACE, "OTPValidate_InputData");
        inputDataObject.addProperty(IPTV_NAMESPACE, "MSISDN", msisdn);
        inputDataObject.addProperty(IPTV_NAMESPACE, "OTP", otp);
        inputDataObject.addProperty(IPTV_NAMESPACE, "PASSWORD", password);

        requestSoapObject.addProperty("OTPValidate_InputData", inputDataObject);
        SoapObject clientRequest = createRequest(requestSoapObject);

        SoapObject responseSoapObject = callService(clientRequest);
        OtpValidationResponse otpValidationResponse = new OtpValidationResponse();

        // A failed call or missing output data gives -1 and an empty message, so -1 covers
        // transport failure, missing output and a missing resultCode alike.
        SoapObject soapObject = responseSoapObject == null ? null : getOutputData(responseSoapObject);
        if (soapObject != null) {
            otpValidationResponse.setResultCode(getResultCode(soapObject));
            otpValidationResponse.setResultMessage(getResultMessage(soapObject));
        } else {
            otpValidationResponse.setResultCode(-1);
            otpValidationResponse.setResultMessage("");
        }

        return otpValidationResponse;
    }
}
