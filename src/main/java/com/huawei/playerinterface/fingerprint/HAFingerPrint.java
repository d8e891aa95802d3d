package com.huawei.playerinterface.fingerprint;

/**
 * The fingerprint (user id overlay) shown over the video.
 */
public class HAFingerPrint {
}
