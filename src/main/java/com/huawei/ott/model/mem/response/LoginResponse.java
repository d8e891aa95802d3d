/*
 * Read-only holder of login reply data: token and encryption type, platform code, plain and HTTPS
 * EPG URLs, version, root certificate address and path, and upgrade addresses for IPTV and OTT.
 * The class has no setters, so values come only from XML parsing or from a Parcel. All ten strings
 * are optional and stay null when their element is missing. The non-strict root lets extra
 * elements pass. In the Parcel, the base data comes first, followed by the ten strings in
 * declaration order.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "LoginResp", strict = false)
public class LoginResponse extends BaseResponse implements Parcelable {
	
	/**
	 * The element name must match the response XML literally, because Simple XML matches names
	 * exactly. The Java field name differs from it and is not used for matching.
	 */
	@Element(name = "enctytoken", required = false)
	private String encryptToken;
	
	@Element(name = "encryptiontype", required = false)
	private String encryptionType;
	
	@Element(name = "platformcode", required = false)
	private String platformCode;
	
	@Element(name = "epgurl", required = false)
	private String epgUrl;
	
	@Element(name = "version", required = false)
	private String version;
	
    @Element(name = "epghttpsurl", required = false)
    private String epgHttpsUrl;
    
    /**
     * Like every field here, optional, so getRootCerAddr and getRootCerPath may return null and
     * callers must check before using them.
     */
    @Element(name = "rootCerAddr", required = false)
	private String rootCerAddr;
	
	@Element(name = "rootCerPath", required = false)
	private String rootCerPath;
	
	@Element(name = "upgAddr4IPTV", required = false)
	private String upgAddr4IPTV;
	
	@Element(name = "upgAddr4OTT", required = false)
	private String upgAddr4OTT;
	

	/**
	 * These getters have no matching setters. Simple XML assigns the fields reflectively and the
	 * Parcel constructor sets them directly.
	 */
	public String getUpgAddr4IPTV() {
        return upgAddr4IPTV;
    }

    public String getUpgAddr4OTT() {
        return upgAddr4OTT;
    }

    /**
	 * @return the encryptToken
	 */
	public String getEncryptToken() {
		return encryptToken;
	}

	/**
	 * @return the encryptionType
	 */
	public String getEncryptionType() {
		return encryptionType;
	}

	/**
	 * @return the platformCode
	 */
	public String getPlatformCode() {
		return platformCode;
	}

	/**
	 * @return the epgUrl
	 */
	public String getEpgUrl() {
		return epgUrl;
	}

	/**
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}

	/**
     * @return the epgHttpsUrl
     */
    public String getEpgHttpsUrl() {
        return epgHttpsUrl;
    }

    /**
     * @return the rootCerAddr
     */
    public String getRootCerAddr() {
        return rootCerAddr;
    }

    /**
     * @return the rootCerPath
     */
    public String getRootCerPath() {
        return rootCerPath;
    }

    public LoginResponse() {
    	super();
    }

    /**
     * @param in
     */
    public LoginResponse(Parcel in) {
        super(in);
        // Reads the ten strings in the order writeToParcel writes them. Since all are Strings, a
        // mismatch would not fail but would put one value into another field, for example swapping
        // epgUrl and epgHttpsUrl.
        encryptToken = in.readString();
        encryptionType = in.readString();
        platformCode = in.readString();
        epgUrl = in.readString();
        version = in.readString();
        epgHttpsUrl = in.readString();
        rootCerAddr = in.readString();
        rootCerPath = in.readString();
        upgAddr4IPTV = in.readString();
        upgAddr4OTT = in.readString();
    }

    /* (non-Javadoc)
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /* (non-Javadoc)
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Write order must stay identical to the read order in LoginResponse(Parcel); a new field
        // belongs at the same position in both.
        dest.writeString(encryptToken);
        dest.writeString(encryptionType);
        dest.writeString(platformCode);
        dest.writeString(epgUrl);
        dest.writeString(version);
        dest.writeString(epgHttpsUrl);
        dest.writeString(rootCerAddr);
        dest.writeString(rootCerPath);
        dest.writeString(upgAddr4IPTV);
        dest.writeString(upgAddr4OTT);
    }

    /**
     * Parcelable creator for LoginResponse
     */
    public static final Parcelable.Creator<LoginResponse> CREATOR = new Parcelable.Creator<LoginResponse>() {

        public LoginResponse[] newArray(int size) {
            return new LoginResponse[size];
        }

        public LoginResponse createFromParcel(Parcel in) {
            return new LoginResponse(in);
        }
    };
}
