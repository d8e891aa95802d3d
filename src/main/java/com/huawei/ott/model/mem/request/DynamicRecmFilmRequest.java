/*
 * Describes a DynamicRecmFilmReq XML message for a VOD id, with a count, an offset and an optional
 * type. The fields are serialized under short element names (vodid, count, offset, type) that
 * differ from the field names. Parceling writes the id and then the three ints, and the Parcel
 * constructor reads them back in that order.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "DynamicRecmFilmReq")
public class DynamicRecmFilmRequest extends BaseRequest implements Parcelable {

	@Element(name = "vodid", required = true)
	private String asyncVodid;

	@Element(name = "count", required = true)
	private int asyncCount;

	@Element(name = "offset", required = true)
	private int asyncOffset;

	/**
	 * Declared optional, but a primitive int is never null, so this element is still written, as 0
	 * when never set.
	 */
	@Element(name = "type", required = false)
	private int asyncType;

	public String getAsyncVodid() {

		return asyncVodid;
	}

	public void setAsyncVodid(String asyncVodid) {

		this.asyncVodid = asyncVodid;
	}

	public int getAsyncCount() {

		return asyncCount;
	}

	public void setAsyncCount(int asyncCount) {

		this.asyncCount = asyncCount;
	}

	public int getAsyncOffset() {

		return asyncOffset;
	}

	public void setAsyncOffset(int asyncOffset) {

		this.asyncOffset = asyncOffset;
	}

	public int getAsyncType() {

		return asyncType;
	}

	public void setAsyncType(int asyncType) {

		this.asyncType = asyncType;
	}

	public DynamicRecmFilmRequest() {

		super();
	}

	public DynamicRecmFilmRequest(Parcel parcel) {

		super(parcel);
		// The order here must match writeToParcel: the string, then count, offset and type. All
		// three are ints, so swapping two reads would silently exchange their values.
		setAsyncVodid(parcel.readString());
		setAsyncCount(parcel.readInt());
		setAsyncOffset(parcel.readInt());
		setAsyncType(parcel.readInt());

	}

	public void writeToParcel(Parcel parcel, int flags) {

		super.writeToParcel(parcel, flags);
		parcel.writeString(getAsyncVodid());
		parcel.writeInt(getAsyncCount());
		parcel.writeInt(getAsyncOffset());
		parcel.writeInt(getAsyncType());
	}

	public int describeContents() {

		return 0;
	}

	public static final Parcelable.Creator<DynamicRecmFilmRequest> CREATOR = new Parcelable.Creator<DynamicRecmFilmRequest>() {

		public DynamicRecmFilmRequest createFromParcel(Parcel parcel) {

			return new DynamicRecmFilmRequest(parcel);
		}

		public DynamicRecmFilmRequest[] newArray(int size) {

			return new DynamicRecmFilmRequest[size];
		}
	};
}
