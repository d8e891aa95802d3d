/*
 * Bundles the strings needed to set up content protection for a stream: a media ID, a license URL,
 * HTTP header text, custom data, a server URL and a server URL list. Each constructor fills a
 * different subset and leaves the others null, so callers choose one by the values they have and
 * can fill in the rest with setters. The object travels through an Android Parcel, where all six
 * strings are written and read back in a fixed order.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * OTT CA configuration structure
 * OTT CA配置结构
 */
public class PEOttCaConfig implements Parcelable {
    public String pMediaID;

    public String licenseURL;

    public String httpHeader;

    public String customData;

    public String serverUrl;

    public String serverUrlList;

    /**
     * Fills only licenseURL, httpHeader and customData; pMediaID, serverUrl and serverUrlList stay
     * null.
     */
    public PEOttCaConfig(String licenseUrl, String httpHeader, String customData) {
        this.licenseURL = licenseUrl;
        this.httpHeader = httpHeader;
        this.customData = customData;
    }

    /**
     * Sets only the media ID, and every other field stays null.
     */
    public PEOttCaConfig(String mediaId) {
        this.pMediaID=mediaId;
    }

    public PEOttCaConfig(){
    }

    /**
     * Sets the header, custom data and server fields; pMediaID and licenseURL stay null.
     */
    public PEOttCaConfig(String httpHeader, String customData, String serverUrl,String serverUrlList) {
        this.httpHeader = httpHeader;
        this.customData = customData;
        this.serverUrl = serverUrl;
        this.serverUrlList = serverUrlList;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    public String getCustomData() {
        return customData;
    }

    public String getHttpHeader() {
        return httpHeader;
    }

    public String getLicenseURL() {
        return licenseURL;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getServerUrlList() {
        return serverUrlList;
    }

    public String getpMediaID() {
        return pMediaID;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public void setHttpHeader(String httpHeader) {
        this.httpHeader = httpHeader;
    }

    public void setLicenseURL(String licenseURL) {
        this.licenseURL = licenseURL;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setServerUrlList(String serverUrlList) {
        this.serverUrlList = serverUrlList;
    }

    public void setpMediaID(String pMediaID) {
        this.pMediaID = pMediaID;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The wire order differs from the field declaration order: httpHeader, customData,
        // serverUrl, serverUrlList, pMediaID, licenseURL. The Parcel constructor must read in
        // exactly this sequence, because all six are strings and a mismatch would silently swap
        // values.
        dest.writeString(this.httpHeader);
        dest.writeString(this.customData);
        dest.writeString(this.serverUrl);
        dest.writeString(this.serverUrlList);
        dest.writeString(this.pMediaID);
        dest.writeString(this.licenseURL);
    }

    public PEOttCaConfig(Parcel source) {
        this.httpHeader = source.readString();
        this.customData = source.readString();
        this.serverUrl = source.readString();
        this.serverUrlList = source.readString();
        this.pMediaID = source.readString();
        this.licenseURL = source.readString();
    }

    public static final Creator<PEOttCaConfig> CREATOR = new Creator<PEOttCaConfig>() {
        @Override
        public PEOttCaConfig createFromParcel(Parcel source) {
            return new PEOttCaConfig(source);
        }

        @Override
        public PEOttCaConfig[] newArray(int size) {
            return new PEOttCaConfig[size];
        }
    };
}
