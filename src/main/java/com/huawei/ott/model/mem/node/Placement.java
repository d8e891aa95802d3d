/*
 * A plain mutable holder for five string values, one action and four "core" values, filled through
 * setters and read back through getters. It has no XML annotations, no validation and no Parcel or
 * Serializable support, and a field that was never set stays null.
 */
package com.huawei.ott.model.mem.node;

public class Placement {

    private String action;

    private String coreTracking;

    private String coreContentLocation;

    private String coreAdType;

    /**
     * Kept as text; nothing here parses or checks it as a number or time span.
     */
    private String coreDuration;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getCoreTracking() {
        return coreTracking;
    }

    public void setCoreTracking(String coreTracking) {
        this.coreTracking = coreTracking;
    }

    public String getCoreContentLocation() {
        return coreContentLocation;
    }

    public void setCoreContentLocation(String coreContentLocation) {
        this.coreContentLocation = coreContentLocation;
    }

    public String getCoreAdType() {
        return coreAdType;
    }

    public void setCoreAdType(String coreAdType) {
        this.coreAdType = coreAdType;
    }

    public String getCoreDuration() {
        return coreDuration;
    }

    public void setCoreDuration(String coreDuration) {
        this.coreDuration = coreDuration;
    }

}
