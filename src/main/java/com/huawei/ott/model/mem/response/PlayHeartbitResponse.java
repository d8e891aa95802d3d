/*
 * Holds the server's answer to a play heartbit request: a validity flag and an interrupter string.
 * The object is filled from the PlayHeartbitResp XML element or rebuilt from a Parcel. The Parcel
 * constructor reads fields in the same order writeToParcel writes them: parent fields first, then
 * isValid, then interrupter.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * This is the class which stores the response of the playheartbit request.
 */
@Root(name = "PlayHeartbitResp")
public class PlayHeartbitResponse extends BaseResponse implements Parcelable {

	/**
	 * Optional in the XML; when the element is absent the flag stays false.
	 */
	@Element(required = false)
	private boolean isValid;

	public boolean isHeartbitValid() {
		return this.isValid;
	}

	public void setValid(boolean isValid) {
		this.isValid = isValid;
	}

	@Element(required = false)
	private String interrupter;

	public String getInterrupter() {
		return interrupter;
	}

	public void setInterrupter(String interrupter) {
		this.interrupter = interrupter;
	}


	public PlayHeartbitResponse() {
		super();
	}

	public static final Parcelable.Creator<PlayHeartbitResponse> CREATOR = new Parcelable.Creator<PlayHeartbitResponse>() {
		public PlayHeartbitResponse[] newArray(int size) {
			return new PlayHeartbitResponse[size];
		}

		public PlayHeartbitResponse createFromParcel(Parcel in) {
			return new PlayHeartbitResponse(in);
		}
	};

	public PlayHeartbitResponse(Parcel source) {
		super(source);
		// writeValue boxes the boolean, so for streams written by this class the value read back
		// is a non-null Boolean and the unboxing cast holds.
		this.isValid = (Boolean)source.readValue(Boolean.class.getClassLoader());
		this.interrupter = source.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.isValid);
		dest.writeString(this.interrupter);
	}
}
