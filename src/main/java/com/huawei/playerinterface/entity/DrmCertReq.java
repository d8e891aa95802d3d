package com.huawei.playerinterface.entity;

import java.io.Serializable;

/**
 * A request for a DRM device certificate: DRM and device type, the certificate server and the
 * headers and ids sent to it.
 */
public class DrmCertReq implements Serializable {

    private static final long serialVersionUID = 1L;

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

    /** A request needs the certificate server's address. */
    public boolean isValidReqParams() {
        return serverUrl != null && !serverUrl.isEmpty();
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

    @Override
    public String toString() {
        return "DrmCertReq{drmType=" + drmType + ", deviceType=" + deviceType + ", serverUrl=" + serverUrl
                + ", networkDeviceId=" + networkDeviceId + "}";
    }
}
