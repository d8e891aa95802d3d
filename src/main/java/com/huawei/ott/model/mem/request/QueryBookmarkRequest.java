/*
 * Holds the bookmark type, the order type and an optional filter list of NamedParameter entries
 * for a QueryBookmarkReq message. The two types are boxed Integers fixed at construction, so null
 * is a valid "not given" value that Simple XML omits. The filter list, by contrast, can be
 * replaced through its setter. The Parcelable methods write all three after the base request's
 * data.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.NamedParameter;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "QueryBookmarkReq")
public class QueryBookmarkRequest extends BaseRequest implements Parcelable{

	/**
	 * final: set only by the two constructors, and no setter exists.
	 */
	@Element(name = "bookmarkType", required = false)
	private final Integer bookmarkType;

	@Element(name = "orderType", required = false)
	private final Integer orderType;

	@Element(name = "filterlist", required = false)
	private List<NamedParameter> filterlist;

	public List<NamedParameter> getFilterlist() {
		return filterlist;
	}

	public void setFilterlist(List<NamedParameter> filterlist) {
		this.filterlist = filterlist;
	}

	public Integer getBookmarkType() {
		return bookmarkType;
	}

	public Integer getOrderType() {
		return orderType;
	}
	
	public QueryBookmarkRequest(Integer type, Integer orderType) {
		this.bookmarkType = type;
		this.orderType = orderType;
	}
	
	// Constructor for Parcel
	public QueryBookmarkRequest(Parcel source) {
		super(source);
		// readValue restores a boxed Integer, including null, which a plain readInt could not do.
		// The cast matches the writeValue calls in writeToParcel.
		bookmarkType = (Integer)source.readValue(Integer.class.getClassLoader());
		orderType = (Integer)source.readValue(Integer.class.getClassLoader());
		filterlist = source.readArrayList(NamedParameter.class.getClassLoader());
	}	
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(bookmarkType);
		dest.writeValue(orderType);
		dest.writeList(filterlist);
	}	
	
	public static final Creator<QueryBookmarkRequest> CREATOR = new Creator<QueryBookmarkRequest>() {
		public QueryBookmarkRequest[] newArray(int size) {
			return new QueryBookmarkRequest[size];
		}

		public QueryBookmarkRequest createFromParcel(Parcel p) {
			return new QueryBookmarkRequest(p);
		}
	};	
	
	@Override
	public int describeContents() {
		return 0;
	}
}
