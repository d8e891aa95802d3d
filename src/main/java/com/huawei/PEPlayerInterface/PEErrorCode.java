package com.huawei.PEPlayerInterface;

/**
 * PE player error codes and the HAPlayer code each maps to. A mapped code of 0 means the HAPlayer
 * code is derived from the error's extra value (see HSSPlayer).
 */
public enum PEErrorCode {
    PE_ERROR_EXTERNAL(1, 0),
    PE_ERROR_SEEK_FAILED(2, 0),
    PE_ERROR_IO_TIMEOUT(3, 0),
    PE_ERROR_PROTOCOL_SPEC(4, 0),
    PE_ERROR_INVALID_STREAM(5, 0),
    PE_ERROR_IO_FAILED(6, 0),
    PE_ERROR_DECRYPTOR_FAILED(7, 0);

    private final int peErroCode;
    private final int dmpPlayerCode;

    PEErrorCode(int peErroCode, int dmpPlayerCode) {
        this.peErroCode = peErroCode;
        this.dmpPlayerCode = dmpPlayerCode;
    }

    public int getPeErroCode() {
        return peErroCode;
    }

    public int getDmpPlayerCode() {
        return dmpPlayerCode;
    }
}
