/*
 * Names the license switches, each carrying the configuration key string that getValue returns.
 */
package com.huawei.playerinterface.parameter;

public enum LicenseType {
    ROOT_CHECK("enable_root_check_for_android"),
    PLAYREADY_DRM("enable_playready_drm");
    // add other type here

    private String value;

    LicenseType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
