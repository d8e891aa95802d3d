package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * This class acts as a parameter node for 1:N requests. 
 */
@Root(name = "param", strict = false)
public class BookmarkManageRequestParam implements Parcelable{
	/**
	 * The element name matches BMMgmtRequest's root name, so the wrapped request appears as a
	 * BMMgmtReq node inside param.
	 */
	@Element(name = "BMMgmtReq", required = true)
	private BMMgmtRequest request;

	public BookmarkManageRequestParam(BMMgmtRequest param) {
		super();
		
		this.request = param;
	}

	/**
	 * Returns the BMMgmtRequest for this item unit
	 * @return the BMMgmtRequest for this item unit
	 */
	public BMMgmtRequest getRequest() {
		return request;
	}

	/**
	 * Sets the BMMgmtRequest for this item unit
	 * @param request
	 */
	public void setRequest(BMMgmtRequest request) {
		this.request = request;
	}

	public BookmarkManageRequestParam() {
	}

	public BookmarkManageRequestParam(Parcel source) {
		// The BMMgmtRequest read here begins its own parcel with the BaseRequest cache type.
		request = source.readParcelable(BMMgmtRequest.class.getClassLoader());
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
		dest.writeParcelable(request, flags);
	}

	public static final Parcelable.Creator<BookmarkManageRequestParam> CREATOR = new Parcelable.Creator<BookmarkManageRequestParam>() {
		public BookmarkManageRequestParam[] newArray(int size) {
			return new BookmarkManageRequestParam[size];
		}

		public BookmarkManageRequestParam createFromParcel(
				Parcel source) {
			return new BookmarkManageRequestParam(source);
		}
	};
}
