/*
 * Adds user name, password, subscriberId and checksum to the base authentication request for a
 * single sign-on login. The root is not strict, so Simple XML ignores unknown elements when
 * reading. The parent's Parcel state is written and read first, then these four strings in a fixed
 * order.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * XML-Model for the SSO authentication request
 */
@Root(name="VivacomSSOAuthReq", strict=false)
public class VivacomSSOAuthRequest extends AuthenticateRequest {
	
	/**
	 * userName and password are required elements; subscriberId and checksum may stay null and are
	 * then left out of the XML.
	 */
	@Element(name="userName", required=true)
	private String userName;
	
	@Element(name="password", required=true)
	private String password;
	
	@Element(name="subscriberId", required=false)
	private String subscriberId;
	
	@Element(name="checksum", required=false)
	private String checksum;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
	
	public String getSubscriberId() {
		return subscriberId;
	}

	public void setSubscriberId(String subscriberId) {
		this.subscriberId = subscriberId;
	}

	public String getChecksum() {
		return checksum;
	}

	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}

	public VivacomSSOAuthRequest() { }
	
	/**
	 * Delegates to the AuthenticateRequest Parcel constructor first, which must consume exactly
	 * what the parent's writeToParcel wrote, so that the four reads below line up.
	 */
	public VivacomSSOAuthRequest(Parcel p) {
		super(p);
		
		userName = p.readString();
		password = p.readString();
		subscriberId = p.readString();
		checksum = p.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		
		dest.writeString(userName);
		dest.writeString(password);
		dest.writeString(subscriberId);
		dest.writeString(checksum);
	}

	/**
	 * Returns 0 because only strings and the base state go into the Parcel, with no file
	 * descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<VivacomSSOAuthRequest> CREATOR = new Parcelable.Creator<VivacomSSOAuthRequest>() {
		public VivacomSSOAuthRequest[] newArray(int size) {
			return new VivacomSSOAuthRequest[size];
		}

		public VivacomSSOAuthRequest createFromParcel(Parcel p) {
			return new VivacomSSOAuthRequest(p);
		}
	};
}
