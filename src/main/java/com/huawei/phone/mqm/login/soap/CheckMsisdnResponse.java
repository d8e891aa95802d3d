package com.huawei.phone.mqm.login.soap;

/**
 * Result of the CheckMsisdn SOAP call: the result code (0 is success, -1 when no answer came) and its message.
 */
public class CheckMsisdnResponse extends BaseResponse {

    private int resultCode;
    private String resultMessage;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    @Override
    public String toString() {
        return "CheckMsisdnResponse{resultCode=" + resultCode + ", resultMessage=" + resultMessage + "}";
    }
}
