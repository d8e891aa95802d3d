package com.huawei.playerinterface;

/**
 * Readable causes for player error types. No cause is known for any type here, so every error is
 * reported as unsupported.
 */
public enum ErrorCodeMapping {
    ;

    private int errorCode;
    private String errorString;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorString() {
        return errorString;
    }
}
