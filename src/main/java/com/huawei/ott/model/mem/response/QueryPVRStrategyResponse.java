/*
 * Holds a QueryPVRStrategyResp reply: required recordMode and recordLengthMode integers and an
 * optional absolutLength, all with setters. The root uses the default strict mode, so an unmapped
 * child element or a missing required one makes deserialization fail. Parceling writes the base
 * fields, then the two modes with writeInt and the optional length with writeValue. The Parcel
 * constructor reads them back in that order.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "QueryPVRStrategyResp")
public class QueryPVRStrategyResponse extends BaseResponse implements Parcelable {

	@Element(name = "recordMode", required = true)
	private int recordMode;
	
	@Element(name = "recordLengthMode", required = true)
	private int recordLengthMode;
	
	/**
	 * Boxed so that an absent absolutLength stays null instead of becoming 0, which is why it is
	 * parcelled with writeValue rather than writeInt.
	 */
	@Element(name = "absolutLength", required = false)
	private Integer absolutLength;
		
	public int getRecordMode() {
		return recordMode;
	}

	public void setRecordMode(int recordMode) {
		this.recordMode = recordMode;
	}
	
	public int getRecordLengthMode() {
		return recordLengthMode;
	}

	public void setRecordLengthMode(int recordLengthMode) {
		this.recordLengthMode = recordLengthMode;
	}

	public Integer getAbsolutLength() {
		return absolutLength;
	}

	public void setAbsolutLength(Integer absolutLength) {
		this.absolutLength = absolutLength;
	}

	public QueryPVRStrategyResponse() {}

	public QueryPVRStrategyResponse(Parcel source) {
		super(source);
		recordMode = source.readInt();
		recordLengthMode = source.readInt();
		absolutLength = (Integer) source.readValue(Integer.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(recordMode);
		dest.writeInt(recordLengthMode);
		dest.writeValue(absolutLength);
	}
	
	public static final Parcelable.Creator<QueryPVRStrategyResponse> CREATOR = new Parcelable.Creator<QueryPVRStrategyResponse>() {

		@Override
		public QueryPVRStrategyResponse[] newArray(int size) {
			return new QueryPVRStrategyResponse[size];
		}

		@Override
		public QueryPVRStrategyResponse createFromParcel(Parcel source) {
			return new QueryPVRStrategyResponse(source);
		}
	};
}
