/*
 * Collects the identifiers and two numeric codes of a LimitProfileReq message, serialized to XML
 * by Simple and passed between Android components as a Parcelable. Only id is required; the three
 * other string IDs may stay null and drop out of the XML, while the two int codes default to 0.
 * Fields are filled through setters after the no-argument constructor. The Parcel pair writes and
 * reads them in one fixed order after the base request's data.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "LimitProfileReq")
public class LimitProfileRequest extends BaseRequest implements Parcelable {
	
	/**
	 * Must be set before serialization because the element is marked required.
	 */
	@Element(name = "id", required = true)
	private String id;

	@Element(name = "categoryid", required = false)
	private String categoryid;

	@Element(name = "channelid", required = false)
	private String channelid;
	
	@Element(name = "vasid", required = false)
	private String vasid;
	
	/**
	 * actionType and adminLockType are primitive codes, so unset values stay 0 rather than null.
	 */
	@Element(name = "actionType", required = false)
	private int actionType;
	
	@Element(name = "adminLockType", required = false)
	private int adminLockType;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 栏目id
	 */
	public String getCategoryid() {
		return categoryid;
	}

	public void setCategoryid(String categoryid) {
		this.categoryid = categoryid;
	}

	/**
	 * 频道id
	 */
	public String getChannelid() {
		return channelid;
	}

	public void setChannelid(String channelid) {
		this.channelid = channelid;
	}

	public String getVasid() {
		return vasid;
	}

	public void setVasid(String vasid) {
		this.vasid = vasid;
	}

	public int getActionType() {
		return actionType;
	}

	public void setActionType(int actionType) {
		this.actionType = actionType;
	}

	public int getAdminLockType() {
		return adminLockType;
	}

	public void setAdminLockType(int adminLockType) {
		this.adminLockType = adminLockType;
	}
	
	public LimitProfileRequest(){}
	
	// Constructor for Parcel
	public LimitProfileRequest(Parcel source) {
		// The order here must match writeToParcel exactly: base data, four strings, then
		// actionType and adminLockType. A Parcel is read by position, not by name.
		super(source);
		id = source.readString();
		categoryid = source.readString();
		channelid = source.readString();
		vasid = source.readString();
		actionType = source.readInt();
		adminLockType = source.readInt();
	}	
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(id);
		dest.writeString(categoryid);
		dest.writeString(channelid);
		dest.writeString(vasid);
		dest.writeInt(actionType);
		dest.writeInt(adminLockType);
	}	
	
	public static final Creator<LimitProfileRequest> CREATOR = new Creator<LimitProfileRequest>() {
		public LimitProfileRequest[] newArray(int size) {
			return new LimitProfileRequest[size];
		}

		public LimitProfileRequest createFromParcel(Parcel p) {
			return new LimitProfileRequest(p);
		}
	};	
	
	@Override
	public int describeContents() {
		return 0;
	}	
	
}
