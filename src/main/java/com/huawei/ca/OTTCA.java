/*
 * Wraps one native library behind static methods for DRM license and domain operations, for
 * registering with the content-protection services behind the Novel and VMX calls, and for setting
 * their parameters. A static initializer tries to load curl and then loads the interface library
 * once, and records the result in a shared flag. Each public wrapper checks that flag first. When
 * the library is present, the wrapper forwards its arguments to the matching native method and
 * returns that result. When it is absent, the wrapper logs and returns -1, or the text "not
 * support" for the version query.
 */
package com.huawei.ca;

import com.huawei.PEPlayerInterface.VeriMatrixCaInfo;
import com.huawei.dmpbase.PlayerLog;
import com.huawei.loadlibrary.LoadLibExceptionManager;
import com.huawei.playerinterface.entity.DrmCertReq;

import java.nio.charset.Charset;

public final class OTTCA {
    static final String LIBOTTCA = "OttCaInterface";
    static final String TAG = "HAPlayer_ottca";

    private static final String HDCP = "hdcp_enabled";
    private static final String ANTI_MIRRORING = "anti_mirroring_enabled";

    private static final String CIT_DIGITAL_ENABLED = "cit_digital_enabled";
    private static final String BEST_EFFPRT_ENABLE = "best_effort_enabled";

    public static final int PLAYREADY_REQ_LICENSE_HEADER = 0;
    public static final int PLAYREADY_REQ_LICENSE_CDATA = 1;
    public static final int PLAYREADY_LICENSE_SERVER_URL = 2;
    public static final int PLAYREADY_LICENSE_SERVER_WHITELIST = 3;

    /**
     * These values match the type literals passed to nativeSetNovelPara: setNovelServer passes 0,
     * setNovelData passes 1 and setHttpHeader passes 2.
     */
    public static final int NOVEL_PARA_ADDITIONAL_HEADER = 2;
    public static final int NOVEL_PARAM_DATA = 1;
    public static final int NOVEL_PARAM_SERVER = 0;
    public static final int BAN_OUT_DISPLAY = 2;
    public static final int DROP_BITRATE = 1;
    public static final int NORMAL_PLAY = 0;
    public static final int PLAY_ERROR = 3;
    /**
     * Written only by the static initializer while the class is initialized, so every wrapper sees
     * the final load result before it can run.
     */
    private static boolean loaded = false;

    private OTTCA() {
    }

    /**
     * Returns the native version string only when the library loaded, and otherwise returns the
     * text "not support" instead of an error code.
     */
    public static String getVer() {
        if (loaded) {
            return nativeGetOTTCAVer();
        }
        return "not support";
    }

    /**
     * Returns the native code unchanged when the library loaded, and otherwise returns -1, so
     * callers cannot tell a missing library from a native call that itself returns -1.
     */
    public static int playReadyGetLicense(String para) {
        if (loaded) {
            return nativeGetLicense(para);
        }
        PlayerLog.w("HAPlayer_ottca", "playReadyGetLicense fail (load lib fail)");
        return -1;
    }

    public static int playReadyGetRootLicense(String serverUrl, String dsid, String keyid,
                                              String ccdata) {
        if (loaded) {
            return nativeGetRootLicense(serverUrl, dsid, keyid, ccdata);
        }
        PlayerLog.w("HAPlayer_ottca", "getRootLicense fail (load lib fail)");
        return -1;
    }

    /**
     * joinDomain: for Playready
     *
     * @param serverUrl    url
     * @param serviceId    joinDomain service Id (GUUID)
     * @param customDataCB custom data
     * @return errorcode
     */
    public static int playReadyJoinDomain(String serverUrl,
                                          String serviceId, String customDataCB) {
        if (loaded) {
            return nativeJoinDomain(serverUrl, serviceId, customDataCB);
        }
        PlayerLog.w("HAPlayer_ottca", "joinDomain fail (load lib fail)");
        return -1;
    }

    /**
     * leaveDomain: for Playready
     *
     * @param serverUrl    url
     * @param serviceId    leaveDomain service Id (GUUID)
     * @param customDataCB custom data
     * @return errorcode
     */
    public static int playReadyLeaveDomain(String serverUrl,
                                           String serviceId, String customDataCB) {
        if (loaded) {
            return nativeLeaveDomain(serverUrl, serviceId, customDataCB);
        }
        PlayerLog.w("HAPlayer_ottca", "leaveDomain fail (load lib fail)");
        return -1;
    }

    /**
     * Returns 0 whenever the library loaded, even when para is null and no native call is made,
     * because nativeSetDrmPara returns nothing that could be passed back.
     */
    public static int playReadySetPara(int type, String para) {
        if (loaded) {
            if (para != null) {
                nativeSetDrmPara(type, para);
            }
            return 0;
        }
        PlayerLog.w("HAPlayer_ottca", "SetPlayReadyPara fail (load lib fail)");
        return -1;
    }

    public static native int nativeGetLicense(String para);

    public static native int nativeGetRootLicense(String serverUrl, String dsid, String keyid, String ccdata);

    public static native String nativeGetOTTCAVer();

    /**
     * nativeJoinDomain: for Playready
     *
     * @param url          joinDomain url
     * @param serviceId    joinDomain service Id(GUUID)
     * @param customDataCB custom data
     * @return errorcode
     */
    public static native int nativeJoinDomain(String url, String serviceId, String customDataCB);

    /**
     * nativeLeaveDomain: for Playready
     *
     * @param url           leaveDomain url
     * @param serviceId     leaveDomain service Id(GUUID)
     * @param customData_CB custom data
     * @return errorcode
     */
    public static native int nativeLeaveDomain(String url, String serviceId, String customData_CB);

    public static native void nativeSetDrmPara(int type, String para);

    public static native int nativeRegNovel();

    /**
     * The length is narrowed to a short, so it matches the array length only for arrays of up to
     * 32767 bytes.
     */
    public static native int nativeSetNovelPara(int type, byte[] data, short length);

    public static native int nativeUnReg();

    /**
     * The argument check runs before the load check, so invalid input and a missing library both
     * return -1, and only the log level and text differ. The toString log runs before either
     * check.
     */
    public static int vmxRegister(VeriMatrixCaInfo ca) {
        PlayerLog.i("HAPlayer_ottca", "vmxRegister para, server:" + ca.toString());
        if (ca.hasEmptyValue()) {
            PlayerLog.e("HAPlayer_ottca", "vmxRegister fail para err");
            return -1;
        }
        if (loaded) {
            // Arguments go by position: the third native parameter, named uid, receives
            // getCompanyName(), and the fourth receives getDeviceId().
            return nativeRegVmx(ca.getServer(), ca.getStorePath(), ca.getCompanyName(),
                    ca.getDeviceId());
        }
        PlayerLog.e("HAPlayer_ottca", "vmxRegister fail ca loaded fail");
        return -1;
    }

    /**
     * native VeriMatrix register
     */
    public static native int nativeRegVmx(String server, String path, String uid, String did);

    public static native int nativeSetPrDevCertReqPara(String drmType,
                                                       String deviceType,
                                                       String serverUrl,
                                                       String additionalHeader,
                                                       String networkDeviceId,
                                                       String jSessionId);

    /**
     * Any positive needRegister registers. Zero or a negative value unregisters, so registNovel(0)
     * calls nativeUnReg().
     */
    public static int registNovel(int needRegister) {
        if (loaded) {
            if (needRegister > 0) {
                return nativeRegNovel();
            }
            return nativeUnReg();
        }
        PlayerLog.w("HAPlayer_ottca", "registNovel fail (load lib fail)");
        return -1;
    }

    public static int setHttpHeader(String file) {
        if (loaded) {
            // The length sent is the UTF-8 byte count, not the character count, so the
            // two-character string "ab" gives 2 while a single "é" also gives 2.
            byte[] httpHeader = file.getBytes(Charset.forName("UTF-8"));
            return nativeSetNovelPara(2, httpHeader, (short) httpHeader.length);
        }
        PlayerLog.w("HAPlayer_ottca", "setAdditionalHeader fail (load lib fail)");
        return -1;
    }

    public static int setNovelData(byte[] data) {
        if (loaded) {
            // The caller's array is passed as it is, with its own length, under type 1.
            return nativeSetNovelPara(1, data, (short) data.length);
        }
        PlayerLog.w("HAPlayer_ottca", "setNovelData fail (load lib fail)");
        return -1;
    }

    public static int setNovelServer(String server) {
        if (loaded) {
            byte[] sever = server.getBytes(Charset.forName("UTF-8"));
            return nativeSetNovelPara(0, sever, (short) sever.length);
        }
        PlayerLog.w("HAPlayer_ottca", "setNovelServer fail (load lib fail)");
        return -1;
    }

    /**
     * Same order as vmxRegister: DrmCertReq.isValidReqParams() is checked before the load flag,
     * and failure on either gives -1. The full request is written only at debug level.
     */
    public static int setPrDevCertReqParam(DrmCertReq ca) {
        PlayerLog.i("HAPlayer_ottca", "setPrDevCertReqParam");
        PlayerLog.d("HAPlayer_ottca", "setPrDevCertReqParam :" + ca.toString());
        if (!ca.isValidReqParams()) {
            return -1;
        }
        if (loaded) {
            return nativeSetPrDevCertReqPara(ca.getDrmType(),
                    ca.getDeviceType(), ca.getServerUrl(),
                    ca.getAdditionalHeader(), ca.getNetworkDeviceId(), ca.getjSessionId());
        }
        PlayerLog.e("HAPlayer_ottca", "setPrDevCertReqParam fail ca loaded fail");
        return -1;
    }

    static {
        // curl is loaded before OttCaInterface. A failure here is logged and does not abort class
        // initialization.
        try {
            System.loadLibrary("curl");
        } catch (UnsatisfiedLinkError e) {
            PlayerLog.e("HAPlayer_ottca", "load library curl failed");
        }
        PlayerLog.i("HAPlayer_ottca", "OTTCA begin load static code.");
        // LoadLibExceptionManager.loadLib reports success as a boolean instead of throwing, so a
        // load failure leaves every wrapper on its fallback path instead of failing class
        // initialization.
        loaded = LoadLibExceptionManager.loadLib("OttCaInterface");
        PlayerLog.i("HAPlayer_ottca", "load library" + LIBOTTCA + ",loaded =" + loaded);
    }
}
