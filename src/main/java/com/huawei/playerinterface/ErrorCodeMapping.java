package com.huawei.playerinterface;

/**
 * Player error codes (as HSSPlayer maps engine errors to them) and their causes, for the error log.
 */
public enum ErrorCodeMapping {
    MEDIA_ERROR_UNKNOWN(1, "unknown error"),
    MEDIA_ERROR_SEEK(103, "seek failed"),
    MEDIA_ERROR_IO_TIMEOUT(104, "network timeout"),
    MEDIA_ERROR_IO(105, "network error"),
    MEDIA_ERROR_PROTOCOL(107, "stream protocol error"),
    MEDIA_ERROR_EXTERNAL(109, "external (CA) error"),
    MEDIA_ERROR_ROOT(111, "rooted device: decryption refused"),
    MEDIA_ERROR_INVALID_STREAM(113, "invalid stream"),
    MEDIA_ERROR_DECRYPT(114, "decryption failed");

    private final int errorCode;

    private final String errorString;

    ErrorCodeMapping(int errorCode, String errorString) {
        this.errorCode = errorCode;
        this.errorString = errorString;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorString() {
        return errorString;
    }
}
