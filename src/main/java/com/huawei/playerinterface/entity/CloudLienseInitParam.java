/*
 * Parcelable holder for a license server URL and an optional HTTP header string, so they can be
 * sent between Android components. writeToParcel and the Parcel constructor must handle licenseUrl
 * and then httpHeader in the same order, or the two values swap on arrival.
 */
package com.huawei.playerinterface.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
* 该类用来指定license服务器的地址，http协议头的配置
*/
public class CloudLienseInitParam implements Parcelable {
    
    /**
     * licenseUrl用来指定license服务器的地址
     */
    private String licenseUrl;
    
    /**
     * httpHeader用来指定http协议头的配置，可不配。配置内容样例如下：
     * httpHeader="User-Agent: Dalvik/1.6.0 (Linux; U; Android 4.2.2; HiKey Build/JDQ39)\r\n"
     * + "Header: Header-Value"
     */
    private String httpHeader;
    
    /**
     * Reads in the order writeToParcel writes; change both methods together.
     */
    public CloudLienseInitParam(Parcel inp) {
    	licenseUrl = inp.readString();
    	httpHeader = inp.readString();
    }

    public String getHttpHeader() {
    	return this.httpHeader;
    }
    
    public String getLicenseUrl() {
    	return this.licenseUrl;
    }
    
    public void setHttpHeader(String httpHeader) {
    	this.httpHeader = httpHeader;
    }
    
    public void setLicenseUrl(String licenseUrl) {
    	this.licenseUrl = licenseUrl;
    }
    
    @Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(licenseUrl);
        dest.writeString(httpHeader);
	}

	/**
	 * Android looks up this static field to rebuild instances from a Parcel; it delegates to the
	 * Parcel constructor.
	 */
	public static final Parcelable.Creator<CloudLienseInitParam> CREATOR = new Creator<CloudLienseInitParam>() {
       

		@Override
		public CloudLienseInitParam createFromParcel(Parcel inp) {
			return new CloudLienseInitParam(inp);
		}

		@Override
		public CloudLienseInitParam[] newArray(int size) {
			return new CloudLienseInitParam[size];
		}
    };
    
    /**
     * Leaves both fields null until the setters are called.
     */
    public CloudLienseInitParam() {
    	
    }
    
    public CloudLienseInitParam(String licenseUrl, String httpHeader) {
    	this.licenseUrl = licenseUrl;
    	this.httpHeader = httpHeader;
    }
}
