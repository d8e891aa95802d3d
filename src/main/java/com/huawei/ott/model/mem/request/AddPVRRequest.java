/*
 * Builds the AddPVRReq request body that Simple XML serializes, and lets it cross Android
 * component boundaries as a Parcelable. The BaseRequest part is parceled first and this class's
 * fields after it, in one order shared by the Parcel constructor and writeToParcel. The
 * constructors set channel, program and type, and optionally the time window; media id and
 * checkExist are set only through setters.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "AddPVRReq")
public class AddPVRRequest extends BaseRequest implements Parcelable {

	public static final Parcelable.Creator<AddPVRRequest> CREATOR = new Parcelable.Creator<AddPVRRequest>() {

		
		public AddPVRRequest[] newArray(int size) {
			return new AddPVRRequest[size];
		}

		
		public AddPVRRequest createFromParcel(Parcel source) {
			return new AddPVRRequest(source);
		}
	};

	/**
	 * Integer rather than int, so an unset type stays null and is left out of the XML instead of
	 * being sent as 0.
	 */
	@Element(name = "type", required = false)
	private Integer addedType;

	public Integer getCheckExist() {
		return addedCheckExist;
	}

	public void setCheckExist(Integer checkExist) {
		this.addedCheckExist = checkExist;
	}

	@Element(name = "programId", required = false)
	private String addedProgramId;
	@Element(name = "channelNo", required = false)
	private String addedChannelNo;
	@Element(name = "beginTime", required = false)
	private String addedBeginTime;
	@Element(name = "endTime", required = false)
	private String addedEndTime;
	@Element(name = "mediaId", required = false)
	private String addedMediaId;
	/**
	 * Like type, checkExist is an Integer, so it stays out of the XML until setCheckExist is
	 * called.
	 */
	@Element(name = "checkExist", required = false)
	private Integer addedCheckExist;


	public String getMediaId(){
		return this.addedMediaId;
	}

	public void setMediaId(String mediaId) {
		this.addedMediaId = mediaId;
	}

	public String getProgramId() {
		return addedProgramId;
	}

	public void setProgramId(String programId) {
		this.addedProgramId = programId;
	}

	public String getChannelNo() {
		return addedChannelNo;
	}

	public void setChannelNo(String channelNo) {
		this.addedChannelNo = channelNo;

	}

	/**
	 * Unboxes addedType. A request built with the no-argument constructor, or unparceled from one
	 * whose type was null, must have setType called first, otherwise this throws
	 * NullPointerException.
	 */
	public int getType() {
		return addedType;
	}

	public void setType(int type) {
		this.addedType = type;
	}

	public String getBeginTime() {
		return addedBeginTime;
	}

	public void setBeginTime(String beginTime) {
		this.addedBeginTime = beginTime;
	}

	public String getEndTime() {
		return addedEndTime;
	}

	public void setEndTime(String endTime) {
		this.addedEndTime = endTime;
	}


	public AddPVRRequest(){

	}
	public AddPVRRequest(String channelNo, String programId, int type,
			String beginTime, String endTime) {
		super();
		this.addedProgramId = programId;
		this.addedChannelNo = channelNo;
		this.addedType = type;
		this.addedBeginTime = beginTime;
		this.addedEndTime = endTime;
	}

	/**
	 * Begin and end times stay null here, so those elements are omitted from the request.
	 */
	public AddPVRRequest(String channelNo, String programId, int type) {
		super();
		this.addedProgramId = programId;
		this.addedChannelNo = channelNo;
		this.addedType = type;
	}

	/**
	 * super(source) must run first because writeToParcel writes the base-class data before these
	 * fields. readValue restores a null Integer as null, which readInt could not.
	 */
	public AddPVRRequest(Parcel source) {
		super(source);
		this.addedType = (Integer) source.readValue(Integer.class
				.getClassLoader());
		this.addedProgramId = source.readString();
		this.addedChannelNo = source.readString();
		this.addedBeginTime = source.readString();
		this.addedEndTime = source.readString();
		this.addedMediaId = source.readString();
		this.addedCheckExist = (Integer) source.readValue(Integer.class
				.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(addedType);
		dest.writeString(addedProgramId);
		dest.writeString(addedChannelNo);
		dest.writeString(addedBeginTime);
		dest.writeString(addedEndTime);
		dest.writeString(addedMediaId);
		dest.writeValue(addedCheckExist);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
