/*
 * Receives the outcome of an EULA query: the latest and signed EULA on success, or a long code on
 * failure or exception.
 */
package com.huawei.ott.controller.login;

import com.huawei.ott.model.mem.response.EULAInfo;

public interface QueryEULACallbackInterface {

    long QUERY_EULA_SUCCESS = 0;
    long ACCESS_DATABASE_ERROR = 83886082L;
    long TRANSMIT_PARAMS_ERROR = 83886081L;
    long ACCIDENT_ERROR = 87031808L;
    long ACS_EXCEPTION = 83886084L;

    void onQueryEULASuccess(EULAInfo latestEULA, EULAInfo signedEULA);

    void onQueryEULAFail(long errorCode);

    void onQueryEULAException(long errorCode);    

}
