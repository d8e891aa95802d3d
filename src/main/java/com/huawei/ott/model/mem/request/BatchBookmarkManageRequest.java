package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * This class contains data and method necessary for calling a
 * BookmarkManageRequest to a REST API supported platform.
 */
@Root(name = "requestList", strict = false)
public class BatchBookmarkManageRequest extends BaseRequest implements Parcelable {
	/**
	 * Because the list is inline, each item is a "request" element directly under requestList,
	 * with no wrapper element.
	 */
	@ElementList(inline = true, name = "request", required = false)
	private List<BookmarkManageRequestItem> requestItems;

	/**
	 * Any existing items are replaced. Each BMMgmtRequest is wrapped in a param node inside an
	 * item named "BookmarkManagement", in input order. An empty list gives no items, and a null
	 * list throws NullPointerException.
	 */
	public void setRequests(List<BMMgmtRequest> requests) {
		requestItems = new ArrayList<BookmarkManageRequestItem>();
		for (BMMgmtRequest bmMgmtRequest : requests) {
			BookmarkManageRequestItem requestItem;
			requestItem = new BookmarkManageRequestItem(
					"BookmarkManagement",
					new BookmarkManageRequestParam(bmMgmtRequest));
			requestItems.add(requestItem);
		}
	}

	/**
	 * Returns the array of request items.
	 * @return
	 */
	public List<BookmarkManageRequestItem> getRequestItems() {
		return requestItems;
	}

	/**
	 * Sets the array of request items.
	 * @param requestItems
	 * 			the array of request items.
	 */
	public void setRequestItems(List<BookmarkManageRequestItem> requestItems) {
		this.requestItems = requestItems;
	}
	public BatchBookmarkManageRequest() {
		super();
	}
	public BatchBookmarkManageRequest(Parcel source) {
		super(source);
		// readArrayList rebuilds each item through its CREATOR. A null list written by writeList
		// comes back as null.
		requestItems = source.readArrayList(BookmarkManageRequestItem.class.getClassLoader());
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
	public static final Parcelable.Creator<BatchBookmarkManageRequest> CREATOR = new Parcelable.Creator<BatchBookmarkManageRequest>() {
		public BatchBookmarkManageRequest[] newArray(int size) {
			return new BatchBookmarkManageRequest[size];
		}

		public BatchBookmarkManageRequest createFromParcel(
				Parcel source) {
			return new BatchBookmarkManageRequest(source);
		}
	};
}
