/*
 * Registers msisdn with a password, its confirmation and a preferred language through the
 * iptvMobileAppRegistration IPTV operation. It returns the server's resultCode and resultMessage
 * in a RegisterMobileAppResponse. The four fields and the inherited url, credentials and envelope
 * settings are read when registerMobileAppResponse builds the request. password and
 * confirmedPassword are sent as given, with no comparison between them here.
 */
package com.huawei.phone.mqm.login.soap;

import org.ksoap2.serialization.SoapObject;

public class RegisterMobileAppRequest extends BaseRequest {

    private String msisdn;

    private String password;

    private String confirmedPassword;

    private String preferredLanguage;

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirmedPassword() {
        return confirmedPassword;
    }

    public void setConfirmedPassword(String confirmedPassword) {
        this.confirmedPassword = confirmedPassword;
    }

    public String getPreferredLanguage() {
        return preferredLanguage;
    }

    public void setPreferredLanguage(String preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }

    /**
     * Performs the network call synchronously; -1 with an empty message means no reply or no
     * Result_OutputData.
     */
    public RegisterMobileAppResponse registerMobileAppResponse() {

        SoapObject requestSoapObject = new SoapObject(IPTV_NAMESPACE, "Request");
        requestSoapObject.addProperty(IPTV_NAMESPACE, "Operation_Name", "iptvMobileAppRegistration");
        SoapObject inputDataObject = new SoapObject(IPTV_NAMESPACE, "MobileAppRegistration_InputData");
        // Fields go in as MSISDN, Password, confirmedPassword and preferredLanguage in this order;
        // unset ones are added as null properties.
        inputDataObject.addProperty(IPTV_NAMESPACE, "MSISDN", msisdn);
        inputDataObject.addProperty(IPTV_NAMESPACE, "Password", password);
        inputDataObject.addProperty(IPTV_NAMESPACE, "confirmedPassword", confirmedPassword);
        inputDataObject.addProperty(IPTV_NAMESPACE, "preferredLanguage", preferredLanguage);

        // Unlike the other IPTV requests, the input data is added under IPTV_NAMESPACE rather than
        // without a namespace.
        requestSoapObject.addProperty(IPTV_NAMESPACE, "MobileAppRegistration_InputData", inputDataObject);
        SoapObject clientRequest = createRequest(requestSoapObject);

        SoapObject responseSoapObject = callService(clientRequest);
        RegisterMobileAppResponse registerMobileAppResponse = new RegisterMobileAppResponse();

        SoapObject soapObject = responseSoapObject == null ? null : getOutputData(responseSoapObject);
        if (soapObject != null) {
            registerMobileAppResponse.setResultCode(getResultCode(soapObject));
            registerMobileAppResponse.setResultMessage(getResultMessage(soapObject));
        } else {
            registerMobileAppResponse.setResultCode(-1);
            registerMobileAppResponse.setResultMessage("");
        }

        return registerMobileAppResponse;
    }
}
