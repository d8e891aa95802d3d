/*
 * Builds a batch of play bill list requests for XML and for Android parcels. setRequests wraps
 * each PlayBillListRequest in a PlayBillListRequestItem named "PlayBillList" that holds a
 * PlayBillListRequestParam. The items are serialized as "request" elements under "requestList".
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * This class contains data and method necessary for calling a batch of
 * PlayBillList requests to a REST API supported platform.
 */
@Root(name = "requestList", strict = false)
public class BatchPlayBillListRequest extends BaseRequest implements
		Parcelable {
	/**
	 * Inline means the items sit directly under the root, with no extra wrapping list element.
	 */
	@ElementList(inline = true, name = "request", required = false)
	private List<PlayBillListRequestItem> requestItems;

	/**
	 * Replaces any earlier item list. An empty input gives an empty list, and a null input throws
	 * NullPointerException in the loop.
	 */
	public void setRequests(List<PlayBillListRequest> requests) {
		requestItems = new ArrayList<PlayBillListRequestItem>();
		for (PlayBillListRequest playBillListRequest : requests) {
			PlayBillListRequestItem requestItem;
			requestItem = new PlayBillListRequestItem("PlayBillList",
					new PlayBillListRequestParam(playBillListRequest));
			requestItems.add(requestItem);
		}
	}

	public BatchPlayBillListRequest() {
		super();
	}

	/**
	 * The read order must mirror writeToParcel: base request fields first, then the item list.
	 */
	public BatchPlayBillListRequest(Parcel source) {
		super(source);
		requestItems = source
				.readArrayList(PlayBillListRequestItem.class.getClassLoader());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.Parcelable#describeContents()
	 */

	@Override
	public int describeContents() {
		return 0;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeList(requestItems);
	}

	public static final Parcelable.Creator<BatchPlayBillListRequest> CREATOR = new Parcelable.Creator<BatchPlayBillListRequest>() {
		public BatchPlayBillListRequest[] newArray(int size) {
			return new BatchPlayBillListRequest[size];
		}

		public BatchPlayBillListRequest createFromParcel(Parcel source) {
			return new BatchPlayBillListRequest(source);
		}
	};
}
