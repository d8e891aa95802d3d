/*
 * Holds the UserBookmark entries returned for a bookmark query, parsed from the bookmarkList
 * element of QueryBookmarkResp or restored from a Parcel after the parent's fields.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.UserBookmark;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * This is the class which stores the response of the query bookmark request.
 */
@Root(name = "QueryBookmarkResp")
public class QueryBookmarkResponse extends BaseActionResponse implements Parcelable {

	/**
	 * Optional: when the XML has no bookmarkList element the field is left null, and callers of
	 * getBookmarkList must allow for that.
	 */
	@ElementList(name = "bookmarkList", required = false)
	private List<UserBookmark> bookmarkList;

	public List<UserBookmark> getBookmarkList() {
		return bookmarkList;
	}

	public void setBookmarkList(List<UserBookmark> bookmarkList) {
		this.bookmarkList = bookmarkList;
	}

	public QueryBookmarkResponse() {
		super();
	}

	public static final Parcelable.Creator<QueryBookmarkResponse> CREATOR = new Parcelable.Creator<QueryBookmarkResponse>() {
		public QueryBookmarkResponse[] newArray(int size) {
			return new QueryBookmarkResponse[size];
		}

		public QueryBookmarkResponse createFromParcel(Parcel in) {
			return new QueryBookmarkResponse(in);
		}
	};

	public QueryBookmarkResponse(Parcel source) {
		super(source);
		this.bookmarkList = source.readArrayList(UserBookmark.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// Must stay after the parent's write, because the Parcel constructor reads the list only
		// once super(source) has consumed the parent's data.
		dest.writeList(this.bookmarkList);
	}
}
