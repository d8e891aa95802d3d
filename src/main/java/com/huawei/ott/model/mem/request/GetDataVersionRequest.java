/*
 * Requests data versions for a content type and an optional id string as a GetDataVersionReq
 * message. The type starts as ContentType.PROGRAM, so often only the ids need setting. Parceling
 * writes the type and then the ids after the base fields.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.ContentType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetDataVersionReq")
public class GetDataVersionRequest extends BaseRequest implements Parcelable {

	/**
	 * Package-private with no accessors in this class; the PROGRAM default is replaced by the
	 * parceled value when the object is rebuilt from a parcel.
	 */
	@Element(name = "contentType", required = true)
	ContentType dataContentType = ContentType.PROGRAM;

	@Element(name = "contentIds", required = false)
	String dataContentIds;

	public GetDataVersionRequest() {

		super();
	}

	public GetDataVersionRequest(Parcel parcel) {

		super(parcel);

		dataContentType = (ContentType) parcel
				.readParcelable(ContentType.class.getClassLoader());

		dataContentIds = parcel.readString();

	}

	/**
	 * Stores the given ids in dataContentIds; the content type keeps its PROGRAM default.
	 */
	public GetDataVersionRequest(String channelIds) {

		this.dataContentIds = channelIds;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {

		super.writeToParcel(parcel, flags);

		parcel.writeParcelable(dataContentType, flags);

		parcel.writeString(dataContentIds);

	}

	public int describeContents() {

		return 0;
	}

	public static final Parcelable.Creator<GetDataVersionRequest> CREATOR = new Parcelable.Creator<GetDataVersionRequest>() {

		public GetDataVersionRequest createFromParcel(Parcel parcel) {

			return new GetDataVersionRequest(parcel);
		}

		public GetDataVersionRequest[] newArray(int size) {

			return new GetDataVersionRequest[size];
		}
	};
}
