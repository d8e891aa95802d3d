/*
 * Receives the outcome of signing an EULA as a long code; the code values match those in
 * QueryEULACallbackInterface.
 */
package com.huawei.ott.controller.login;

public interface SignEULACallbackInterface {

    long SIGN_EULA_SUCCESS = 0;
    long ACCESS_DATABASE_ERROR = 83886082L;
    long TRANSMIT_PARAMS_ERROR = 83886081L;
    long ACCIDENT_ERROR = 87031808L;
    long ACS_EXCEPTION = 83886084L;

    void onSignEULASuccess(long retCode);

    void onSignEULAFail(long errorCode);

    void onSignEULAException(long errorCode);

}
