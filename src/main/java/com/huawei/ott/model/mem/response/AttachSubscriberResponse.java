/*
 * Binds the AttachSubscriberResp XML root to an action response that adds no parsed fields and
 * restores from a Parcel through the superclass alone.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

@Root(name = "AttachSubscriberResp", strict = false)
public class AttachSubscriberResponse extends BaseActionResponse implements Parcelable
{
	/**
	 * Static result codes for callers to compare against; as static fields they are not part of
	 * the XML mapping or the Parcel.
	 */
	public static final int WRONG_PASSWORD = 85983235;
	
	public static final int PROFILE_SLOT_UP_TO_LIMIT = 85983407;
	
	
	public AttachSubscriberResponse()
	{
		super();
	}

	public AttachSubscriberResponse(Parcel in) {
		super(in);
	}

	public static final Parcelable.Creator<AttachSubscriberResponse> CREATOR = new Creator<AttachSubscriberResponse>() {

		@Override
		public AttachSubscriberResponse[] newArray(int size) {
			return new AttachSubscriberResponse[size];
		}

		@Override
		public AttachSubscriberResponse createFromParcel(Parcel source) {
			return new AttachSubscriberResponse(source);
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

}
