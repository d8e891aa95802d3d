/*
 * JSON body of an ad request, one field per key named in SerializedName; all are plain values set
 * by the caller.
 */
package com.huawei.ott.model.adv.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Ad request of the ad server (JSON, posted by AdvController).
 */
public class GetAdvReq implements Serializable {

    /**
     * The string fields stay null until set.
     */
    @SerializedName("advId")
    private String advId;

    @SerializedName("subscriberId")
    private String subscriberId;

    @SerializedName("contentId")
    private String contentId;

    @SerializedName("sessionId")
    private String sessionId;

    @SerializedName("terminalType")
    private String terminalType;

    @SerializedName("terminalVendor")
    private String terminalVendor;

    /**
     * Primitive, so it is 0 when never set and always has a numeric value.
     */
    @SerializedName("reqNum")
    private int reqNum;

    public String getAdvId() {
        return advId;
    }

    public void setAdvId(String advId) {
        this.advId = advId;
    }

    public String getSubscriberId() {
        return subscriberId;
    }

    public void setSubscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public String getTerminalVendor() {
        return terminalVendor;
    }

    public void setTerminalVendor(String terminalVendor) {
        this.terminalVendor = terminalVendor;
    }

    public int getReqNum() {
        return reqNum;
    }

    public void setReqNum(int reqNum) {
        this.reqNum = reqNum;
    }

}
