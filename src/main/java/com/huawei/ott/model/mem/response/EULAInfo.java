/*
 * Maps the latestEULA element into five optional text fields: identifier, effective time, download
 * location, version and signing time. They are parceled after the base fields.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Non-strict, so unknown child elements are ignored, and any missing field stays null.
 */
@Root(name = "latestEULA",strict = false)
public class EULAInfo extends BaseResponse implements Parcelable {
    
    /**
     * The XML name EULAId differs from the field name, so it is given explicitly. The other four
     * fields use their field names as element names.
     */
    @Element(name = "EULAId",required = false)
    private String eulaId;
    /**
     * 生效时间
     */
    @Element(required = false)
    private String validTime;
    /**
     * 下载地址
     */
    @Element(required = false)
    private String fileURL;
    
    /**
     * version and signedTime are stored as the raw strings from the XML; no format is checked
     * here.
     */
    @Element(required = false)
    private String version;
    
    @Element(required = false)
    private String signedTime;
    
    public String getEulaId() {
        return eulaId;
    }

    public void setEulaId(String eulaId) {
        this.eulaId = eulaId;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getFileURL() {
        return fileURL;
    }

    public void setFileURL(String fileURL) {
        this.fileURL = fileURL;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSignedTime() {
        return signedTime;
    }

    public void setSignedTime(String signedTime) {
        this.signedTime = signedTime;
    }

    public EULAInfo(){}

    public EULAInfo(Parcel source){
        super(source);
        // Five strings are read in the same order writeToParcel writes them. writeString and
        // readString carry null values through, so absent fields stay null after a round trip.
        eulaId = source.readString();
        validTime = source.readString();
        fileURL = source.readString();
        version = source.readString();
        signedTime = source.readString();
    }
    
    public static final Parcelable.Creator<EULAInfo> CREATOR = new Parcelable.Creator<EULAInfo>(){

        @Override
        public EULAInfo[] newArray(int size) {
            return new EULAInfo[size];
        }
        
        @Override
        public EULAInfo createFromParcel(Parcel source) {
            return new EULAInfo(source);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first because the Parcel constructor calls super(source) before reading
        // these.
        super.writeToParcel(dest, flags);
        dest.writeString(eulaId);
        dest.writeString(validTime);
        dest.writeString(fileURL);
        dest.writeString(version);
        dest.writeString(signedTime);
        
    }
    
}
