/*
 * Asks for the content list of one category with a count and an offset, as a
 * GetContentListByCategoryReq message. The fields keep internal names but are exposed through
 * getCategoryId, getCount and getOffset. They are written under the element names categoryId,
 * count and offset. The parceled form is the base fields, then the id string, then count and
 * offset as ints.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetContentListByCategoryReq")
public class GetContentListByCategoryRequest extends BaseRequest implements Parcelable {

	@Element(name = "categoryId", required = false)
	private String contentListCategoryId;

	/**
	 * Optional in the annotation, but as primitive ints count and offset are always written, as 0
	 * unless set.
	 */
	@Element(name = "count", required = false)
	private int contentListCount;

	@Element(name = "offset", required = false)
	private int contentListOffset;

	public GetContentListByCategoryRequest(String categoryId, int count,
			int offset) {

		contentListCategoryId = categoryId;
		contentListCount = count;
		contentListOffset = offset;
	}

	public String getCategoryId() {

		return contentListCategoryId;
	}

	public void setCategoryId(String categoryId) {

		contentListCategoryId = categoryId;
	}

	public int getCount() {

		return contentListCount;
	}

	public void setCount(int count) {

		contentListCount = count;
	}

	public int getOffset() {

		return contentListOffset;
	}

	public void setOffset(int offset) {

		contentListOffset = offset;
	}

	public GetContentListByCategoryRequest() {

		super();
	}

	public GetContentListByCategoryRequest(Parcel parcel) {

		super(parcel);

		// The reads must follow the writes in writeToParcel: id, count, offset. Both counters are
		// ints, so swapping them here would silently exchange their values.
		contentListCategoryId = parcel.readString();
		contentListCount = parcel.readInt();
		contentListOffset = parcel.readInt();

	}

	public void writeToParcel(Parcel parcel, int flags) {

		super.writeToParcel(parcel, flags);

		parcel.writeString(contentListCategoryId);
		parcel.writeInt(contentListCount);
		parcel.writeInt(contentListOffset);

	}

	public int describeContents() {

		return 0;
	}

	public static final Parcelable.Creator<GetContentListByCategoryRequest> CREATOR = new Parcelable.Creator<GetContentListByCategoryRequest>() {

		public GetContentListByCategoryRequest createFromParcel(Parcel parcel) {

			return new GetContentListByCategoryRequest(parcel);
		}

		public GetContentListByCategoryRequest[] newArray(int size) {

			return new GetContentListByCategoryRequest[size];
		}
	};
}
