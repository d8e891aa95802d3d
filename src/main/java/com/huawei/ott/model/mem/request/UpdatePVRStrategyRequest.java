/*
 * Carries two required integer modes and an optional absolutLength, written as
 * UpdatePVRStrategyReq by Simple XML and copied through an Android Parcel after the base request
 * state.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * XML-Model for UpdatePVRStrategyRequest
 */
@Root(name="UpdatePVRStrategyReq")
public class UpdatePVRStrategyRequest extends BaseRequest implements Parcelable {
	
	@Element(name="recordMode", required=true)
	private int recordMode;
	
	@Element(name="recordLengthMode", required=true)
	private int recordLengthMode;
	
	/**
	 * Boxed Integer so it can stay null and be omitted from the XML. The setter takes an int, so
	 * once setAbsolutLength is called this class offers no way back to null.
	 */
	@Element(name="absolutLength", required=false)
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

	/**
	 * Returns 0 for an unset length, so callers cannot tell an unset value from an explicit 0
	 * through this getter.
	 */
	public int getAbsolutLength() {
		return absolutLength == null ? 0 : absolutLength;
	}

	public void setAbsolutLength(int absolutLength) {
		this.absolutLength = absolutLength;
	}
	
	public UpdatePVRStrategyRequest() { }
	
	public UpdatePVRStrategyRequest(Parcel p) {
		super(p);
		recordMode = p.readInt();
		recordLengthMode = p.readInt();
		// readValue pairs with writeValue, which writes a type marker and so carries null through
		// the Parcel. A readInt/writeInt pair could not represent null for this field.
		absolutLength = (Integer) p.readValue(Integer.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		
		dest.writeInt(recordMode);
		dest.writeInt(recordLengthMode);
		dest.writeValue(absolutLength);
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<UpdatePVRStrategyRequest> CREATOR = new Parcelable.Creator<UpdatePVRStrategyRequest>() {
		public UpdatePVRStrategyRequest[] newArray(int size) {
			return new UpdatePVRStrategyRequest[size];
		}

		public UpdatePVRStrategyRequest createFromParcel(Parcel p) {
			return new UpdatePVRStrategyRequest(p);
		}
	};
}
