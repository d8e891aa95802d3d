package com.huawei.sqm;

/**
 * Settings of the quality (SQM) reporting, by key.
 */
public enum SQMSetParam {
    SQM_DEVICEID(1001),
    SQM_DISPATCHINFO(1002),
    SQM_HTTPS_CERT_FULLPATH(1003),
    SQM_SESSIONID(1004),
    SQM_SET_CPUUSAGR(1005),
    SQM_SET_RAMUSAGE(1006),
    SQM_SUBSCIBER_SWITCH(1007),
    SQM_SUBSCRIBEID(1008),
    SQM_TOKEN(1009),
    SQM_UPDATE_DOWNLOAD_VALUE(1010),
    SQM_USER_NAME(1011),
    SQM_USER_PASSWORD(1012),
    SQM_USE_DIGEST_AUTH(1013),
    SQM_USE_HTTPS(1014),
    SQM_USE_HTTPS_CERT(1015);

    private final int value;

    SQMSetParam(int value) {
        this.value = value;
    }

    public int getKey() {
        return value;
    }
}
