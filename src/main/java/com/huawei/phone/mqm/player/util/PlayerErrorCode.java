/*
 * Maps the player's two-level error reports, a primary category plus a secondary detail, to single
 * application error codes. transform switches on the primary code. Two primary values hand the
 * secondary code to helpers, one for HTTP statuses and one for CA and certificate failures. Every
 * unmatched value falls to a default code. The public constants name several of the resulting or
 * incoming codes, and the singleton holds no state.
 */
package com.huawei.phone.mqm.player.util;

/**
 *
 * player return's error code
 *
 */

public final class PlayerErrorCode
{
    private static PlayerErrorCode errorCode = null;

    private PlayerErrorCode()
    {
    }

    /**
     * Synchronized lazy creation. The instance carries no fields and only provides access to
     * transform.
     */
    public static synchronized PlayerErrorCode getInstance()
    {
        if (errorCode == null)
        {
            errorCode = new PlayerErrorCode();
        }
        return errorCode;
    }

    // CA error code definition
    /**
     * CONNECT_VCAS_FAIL
     */
    public static final int CONNECT_VCAS_FAIL = 1;

    /**
     * KEY_DECODE_FAIL
     */
    public static final int KEY_DECODE_FAIL = 12289;

    /**
     * CA_GENERAL_ERROR
     */
    public static final int CA_GENERAL_ERROR = 2;

    /**
     * CLIENT_CERTIFICATE_EXPIRED
     */
    public static final int CLIENT_CERTIFICATE_EXPIRED = 33;

    /**
     * GET_KEY_FAIL_27
     */
    public static final int GET_KEY_FAIL_27 = 27;

    /**
     * GET_KEY_FAIL_35
     */
    public static final int GET_KEY_FAIL_35 = 35;

    /**
     * HTTP_TEMPORARILY_UNAVAILABLE
     */
    public static final int HTTP_TEMPORARILY_UNAVAILABLE = 107000;

    /**
     * HTTP_BAD
     */
    public static final int HTTP_BAD = 107400;

    /**
     * HTTP_FORBIDDEN
     */
    public static final int HTTP_FORBIDDEN = 107403;

    /**
     * HTTP_CONTENT_NOT_FOUND
     */
    public static final int HTTP_CONTENT_NOT_FOUND = 107404;

    /**
     * HTTP_INTERNAL_SERVER_ERROR
     */
    public static final int HTTP_INTERNAL_SERVER_ERROR = 107500;

    /**
     * HTTP_SERVICE_UNAVAILABLE
     */
    public static final int HTTP_SERVICE_UNAVAILABLE = 107503;

    /**
     * @param primaryCode primaryCode
     * @param secondaryCode secondaryCode
     * @return player error code
     */
    public int transform(int primaryCode, int secondaryCode)
    {
        int errorcode;
        // The secondary code matters only for primaries 105 and 107. For example, (100, anything)
        // gives 107003, (105, 404) gives 107404, and an unlisted primary such as 110 gives 107009.
        switch (primaryCode)
        {
            case 100:
                errorcode = 107003;
                break;
            case 101:
                errorcode = 107004;
                break;
            case 102:
                errorcode = 107005;
                break;
            case 103:
                errorcode = 107002;
                break;
            case 104:
                errorcode = 107001;
                break;
            case 105:
                errorcode = transformHttpError(secondaryCode);
                break;
            case 106:
                errorcode = 107006;
                break;
            case 107:
                errorcode = transformCertificationError(secondaryCode);
                break;
            case 108:
                errorcode = 107007;
                break;
            case 109:
                errorcode = 107008;
                break;
            case 111:
                errorcode = 107011;
                break;
            default:
                errorcode = 107009;
        }
        return errorcode;
    }

    private int transformCertificationError(int secondaryCode)
    {
        int errorcode;
        // The cases use the same values as the CA constants above. CONNECT_VCAS_FAIL gives 105405,
        // CLIENT_CERTIFICATE_EXPIRED gives 105402, and both GET_KEY_FAIL codes give 105403.
        // KEY_DECODE_FAIL gives 105404, and any other value gives 105401.
        switch (secondaryCode)
        {
            case 1:
                errorcode = 105405;
                break;
            case 33:
                errorcode = 105402;
                break;
            case 27:
            case 35:
                errorcode = 105403;
                break;
            case 12289:
                errorcode = 105404;
                break;
            default:
                errorcode = 105401;
        }
        return errorcode;
    }

    private static int transformHttpError(int secondaryCode)
    {
        int errorcode;
        // Each of the five listed statuses maps to 107000 plus the status, matching the HTTP_
        // constants, so 403 gives 107403. Any other status, such as 502, yields
        // HTTP_TEMPORARILY_UNAVAILABLE, which is 107000.
        switch (secondaryCode)
        {
            case 400:
                errorcode = 107400;
                break;
            case 403:
                errorcode = 107403;
                break;
            case 404:
                errorcode = 107404;
                break;
            case 500:
                errorcode = 107500;
                break;
            case 503:
                errorcode = 107503;
                break;
            default:
                errorcode = 107000;
        }
        return errorcode;
    }
}
