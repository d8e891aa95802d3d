/*
 * Receives each SoapController outcome: success methods, and failure methods carrying the server's
 * non-zero result code, or -1 when the request failed with an exception.
 */
package com.huawei.phone.mqm.login.controller;

/**
 * the interface used to get soap result
 *
 */
public interface SoapCallbackInterface
{
    
    void onGetOtpSuccess();
    
    void onGetOtpFailed(int errorCode);
    
    void onValidateOtpSuccess();
    
    void onValidateOtpFailed(int errorCode);
    
    void onCheckMsisdnFail(int errorCode);

    void onRegisterSuccess();

    void onRegisterFail(int errorCode);

    void onOtpVerificationSuccess();

    void onOtpVerificationFailed(int errorCode);

}
