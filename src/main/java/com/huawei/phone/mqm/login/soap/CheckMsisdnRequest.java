/*
 * Sends a duplicateLoginIdCheck IPTV operation for one msisdn and maps the reply's resultCode and
 * resultMessage into a CheckMsisdnResponse. Set msisdn and the inherited url, credentials and
 * envelope fields before calling checkMsisdn, because each is read only when the request is built.
 */
package com.huawei.phone.mqm.login.soap;

import org.ksoap2.serialization.SoapObject;

public class CheckMsisdnRequest extends BaseRequest {

    private String msisdn;

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    /**
     * Sends duplicateLoginIdCheck for msisdn. It always returns a response, with code -1 and an
     * empty message when no reply with output data arrived.
     */
    public CheckMsisdnResponse checkMsisdn() {

        SoapObject requestSoapObject = new SoapObject(IPTV_NAMESPACE, "Request");
        requestSoapObject.addProperty(IPTV_NAMESPACE, "Operation_Name", "duplicateLoginIdCheck");

        SoapObject inputDataObject = new SoapObject(IPTV_NAMESPACE, "DuplicateLoginId_InputData ");
        inputDataObject.addProperty(IPTV_NAMESPACE, "MSISDN", msisdn);
        requestSoapObject.addProperty("DuplicateLoginId_InputData ", inputDataObject);
        SoapObject clientRequest = createRequest(requestSoapObject);

        // Blocks the calling thread for the network round trip; null means the call failed.
        SoapObject responseSoapObject = callService(clientRequest);
        CheckMsisdnResponse checkMsisdnResponse = new CheckMsisdnResponse();

        SoapObject soapObject = null;
        // getOutputData is skipped on null because it dereferences its argument.
        if (responseSoapObject != null) {
            soapObject = getOutputData(responseSoapObject);
        }
        if (soapObject != null) {
            checkMsisdnResponse.setResultCode(getResultCode(soapObject));
            checkMsisdnResponse.setResultMessage(getResultMessage(soapObject));
        } else {
            checkMsisdnResponse.setResultCode(-1);
            checkMsisdnResponse.setResultMessage("");
        }

        return checkMsisdnResponse;
    }
}
