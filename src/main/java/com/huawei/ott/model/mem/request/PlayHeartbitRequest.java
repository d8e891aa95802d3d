/*
 * Carries the content ID and content type for a PlayHeartbitReq message. Both are optional, so
 * either can be null and left out of the XML. Simple XML serializes the fields under their own
 * names, and the Parcelable methods write them after the base request's data and restore them in
 * that order.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "PlayHeartbitReq")
public class PlayHeartbitRequest extends BaseRequest implements Parcelable {
	
	@Element(required = false)
	private String contentId;

	/**
	 * The element name comes from the field, so it appears as contentType even though its
	 * accessors are getHeartbitContentType and setHeartbitContentType.
	 */
	@Element(required = false)
	private String contentType;

	public PlayHeartbitRequest(String contentId, String contentType) {

		this.contentId = contentId;
		this.contentType = contentType;
	}
	
	public PlayHeartbitRequest(){}

	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public String getHeartbitContentType() {
		return contentType;
	}

	public void setHeartbitContentType(String contentType) {
		this.contentType = contentType;
	}	
	
	// Constructor for Parcel
	public PlayHeartbitRequest(Parcel source) {
		super(source);
		contentId = source.readString();
		contentType = source.readString();
	}	
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(contentId);
		dest.writeString(contentType);
	}	
	
	public static final Creator<PlayHeartbitRequest> CREATOR = new Creator<PlayHeartbitRequest>() {
		public PlayHeartbitRequest[] newArray(int size) {
			return new PlayHeartbitRequest[size];
		}

		public PlayHeartbitRequest createFromParcel(Parcel p) {
			return new PlayHeartbitRequest(p);
		}
	};	
	
	@Override
	public int describeContents() {
		return 0;
	}	
	
}
