/*
 * Sends device details in the SubmitDeviceInfoReq element: a required device type plus an optional
 * token, terminal app ID, token expiry time, relay device token and relay device type. All six
 * fields are strings, and the no-argument constructor leaves them null, so callers fill them
 * through setters before serializing. strict = false lets Simple XML skip unknown elements when
 * reading. The Parcel constructor reads the base fields and then the six strings in the order
 * writeToParcel writes them.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 
 * Class representing SubmitDeviceInfoReq.
 * 
 *
 */
@Root(name = "SubmitDeviceInfoReq", strict = false)
public class SubmitDeviceInfoRequest extends BaseRequest implements Parcelable {

	/**
	 * A value that can be passed to setDeviceType; the class never assigns it by itself.
	 */
	public static final String DEVICE_TYPE_ANDROID = "ANDROID";

	/**
	 * Required, so it must be set before serializing; the other five fields may stay null and are
	 * then omitted.
	 */
	@Element(name = "deviceType", required = true)
	private String deviceType;

	@Element(name = "deviceToken", required = false)
	private String deviceToken;

	@Element(name = "terminalAppId", required = false)
	private String terminalAppId;

	/**
	 * Kept as a plain string, so no time format is checked here.
	 */
	@Element(name = "tokenExpireTime", required = false)
	private String tokenExpireTime;

	@Element(name = "relayDeviceToken", required = false)
	private String relayDeviceToken;

	@Element(name = "relayDeviceType", required = false)
	private String relayDeviceType;

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public String getDeviceToken() {
		return deviceToken;
	}

	public void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}

	public String getTerminalAppId() {
		return terminalAppId;
	}

	public void setTerminalAppId(String terminalAppId) {
		this.terminalAppId = terminalAppId;
	}

	public String getTokenExpireTime() {
		return tokenExpireTime;
	}

	public void setTokenExpireTime(String tokenExpireTime) {
		this.tokenExpireTime = tokenExpireTime;
	}

	public String getRelayDeviceToken() {
		return relayDeviceToken;
	}

	public void setRelayDeviceToken(String relayDeviceToken) {
		this.relayDeviceToken = relayDeviceToken;
	}

	public String getRelayDeviceType() {
		return relayDeviceType;
	}

	public void setRelayDeviceType(String relayDeviceType) {
		this.relayDeviceType = relayDeviceType;
	}

	/**
	 * Base fields are read first, then deviceType through relayDeviceType; writeString and
	 * readString carry nulls, so unset fields come back as null.
	 */
	public SubmitDeviceInfoRequest(Parcel source) {
		super(source);
		this.deviceType = source.readString();
		this.deviceToken = source.readString();
		this.terminalAppId = source.readString();
		this.tokenExpireTime = source.readString();
		this.relayDeviceToken = source.readString();
		this.relayDeviceType = source.readString();
	}

	public SubmitDeviceInfoRequest() {
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(deviceType);
		dest.writeString(deviceToken);
		dest.writeString(terminalAppId);
		dest.writeString(tokenExpireTime);
		dest.writeString(relayDeviceToken);
		dest.writeString(relayDeviceType);
	}

	public static final Creator<SubmitDeviceInfoRequest> CREATOR = new Creator<SubmitDeviceInfoRequest>() {

		@Override
		public SubmitDeviceInfoRequest[] newArray(int size) {
			return new SubmitDeviceInfoRequest[size];
		}

		@Override
		public SubmitDeviceInfoRequest createFromParcel(Parcel source) {
			return new SubmitDeviceInfoRequest(source);
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}
