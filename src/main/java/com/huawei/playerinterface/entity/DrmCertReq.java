/*
 * Immutable, serializable holder of the six strings a DRM device certificate request carries; the
 * constructor sets every field once and the getters only read them. isValidReqParams checks that
 * drmType and serverUrl are present, and toString prints only the type, device type and server
 * URL.
 */
package com.huawei.playerinterface.entity;

import java.io.Serializable;

/** Parameters of a PlayReady device certificate request. */
public class DrmCertReq implements Serializable {
    private final String drmType;
    private final String deviceType;
    private final String serverUrl;
    private final String additionalHeader;
    private final String networkDeviceId;
    private final String jSessionId;

    public DrmCertReq(String drmType, String deviceType, String serverUrl, String additionalHeader,
                      String networkDeviceId, String jSessionId) {
        this.drmType = drmType;
        this.deviceType = deviceType;
        this.serverUrl = serverUrl;
        this.additionalHeader = additionalHeader;
        this.networkDeviceId = networkDeviceId;
        this.jSessionId = jSessionId;
    }

    public String getDrmType() {
        return drmType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getAdditionalHeader() {
        return additionalHeader;
    }

    public String getNetworkDeviceId() {
        return networkDeviceId;
    }

    public String getjSessionId() {
        return jSessionId;
    }

    /** A request needs at least the DRM type and the server to send it to. */
    public boolean isValidReqParams() {
        // Null and empty both count as missing: drmType "" with any serverUrl gives false, as does
        // a null serverUrl with any drmType.
        return drmType != null && !drmType.isEmpty() && serverUrl != null && !serverUrl.isEmpty();
    }

    @Override
    public String toString() {
        // The header, device id and session id are left out of this text.
        return "DrmCertReq{drmType=" + drmType + ", deviceType=" + deviceType + ", serverUrl=" + serverUrl + "}";
    }
}
