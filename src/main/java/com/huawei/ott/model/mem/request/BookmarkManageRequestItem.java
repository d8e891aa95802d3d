package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * This class holds a single request unit for 1:N request handling.
 */
@Root(name = "request", strict = false)
public class BookmarkManageRequestItem implements Parcelable{
	/**
	 * Both elements are required, so name and param must be set before serialization. The batch
	 * builder always uses "BookmarkManagement" as the name.
	 */
	@Element(name = "name", required = true)
	private String name;
	@Element(name = "param", required = true)
	private BookmarkManageRequestParam bookmarkManageParam;
	
	public BookmarkManageRequestItem(String name,
			BookmarkManageRequestParam item) {
		super();
		this.name = name;
		this.bookmarkManageParam = item;
	}
	
	public BookmarkManageRequestItem() {
		super();
	}
	
	/**
	 * Sets the name of the request unit.
	 * @param name
	 * 			  the name of the request unit.
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Sets the BookmarkManageRequestParam for this request.
	 * @param bookmarkManageParam
	 * 			the BookmarkManageRequestParam for this request.
	 */
	public void setBookmarkManageParam(
			BookmarkManageRequestParam bookmarkManageParam) {
		this.bookmarkManageParam = bookmarkManageParam;
	}
	
	/**
	 * Returns the name of the request unit.
	 * @return the name of the request unit.
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Returns the BookmarkManageRequestParam for this request.
	 * @return the BookmarkManageRequestParam for this request.
	 */
	public BookmarkManageRequestParam getBookmarkManageParam() {
		return bookmarkManageParam;
	}

	/**
	 * This class does not extend BaseRequest, so its parcel starts with the name, with no cache
	 * type before it.
	 */
	public BookmarkManageRequestItem(Parcel source) {
		super();
		name = source.readString();
		bookmarkManageParam = source.readParcelable(BookmarkManageRequestParam.class.getClassLoader());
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
		dest.writeString(name);
		// The param writes its own data and is read back through its CREATOR, in the same
		// position.
		dest.writeParcelable(bookmarkManageParam, flags);
	}

	public static final Parcelable.Creator<BookmarkManageRequestItem> CREATOR = new Parcelable.Creator<BookmarkManageRequestItem>() {
		public BookmarkManageRequestItem[] newArray(int size) {
			return new BookmarkManageRequestItem[size];
		}

		public BookmarkManageRequestItem createFromParcel(
				Parcel source) {
			return new BookmarkManageRequestItem(source);
		}
	};
}
