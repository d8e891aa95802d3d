/*
 * Holds a QueryPVRSpaceResp reply with a single space value that must be present in the XML, and
 * passes it through a Parcel after the base fields.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "QueryPVRSpaceResp", strict = false)
public class QueryPVRSpaceResponse extends BaseResponse implements Parcelable {

	@Element(name = "space", required = true)
	private Integer space;

	public Integer getSpace() {
		return space;
	}

	public QueryPVRSpaceResponse() {
	}

	public QueryPVRSpaceResponse(Parcel source) {
		super(source);
		// readValue mirrors writeValue, so a space that is null in a locally built instance, such
		// as one from the no-argument constructor, survives the round trip as null.
		space = (Integer) source.readValue(Integer.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(space);
	}

	public static final Parcelable.Creator<QueryPVRSpaceResponse> CREATOR = new Parcelable.Creator<QueryPVRSpaceResponse>() {

		@Override
		public QueryPVRSpaceResponse[] newArray(int size) {
			return new QueryPVRSpaceResponse[size];
		}

		@Override
		public QueryPVRSpaceResponse createFromParcel(Parcel source) {
			return new QueryPVRSpaceResponse(source);
		}
	};
}
