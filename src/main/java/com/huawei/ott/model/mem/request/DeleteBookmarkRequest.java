/*
 * Carries an optional bookmark type and content id in a DeleteBookmarkReq XML message and can be
 * parceled. Both fields are optional, so either may be null and is then omitted from the XML.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "DeleteBookmarkReq")
public class DeleteBookmarkRequest extends BaseRequest implements Parcelable {

	/**
	 * A boxed Integer, so an unset type stays null rather than 0.
	 */
	@Element(name = "bookmarkType", required = false)
	private Integer bookmarkType;

	@Element(name = "contentId", required = false)
	private String contentId;

	public Integer getBookmarkType() {

		return bookmarkType;
	}

	public void setBookmarkType(Integer bookmarkType) {

		this.bookmarkType = bookmarkType;
	}

	public String getContentId() {

		return contentId;
	}

	public void setContentId(String contentId) {

		this.contentId = contentId;
	}

	public DeleteBookmarkRequest() {

		super();
	}

	public DeleteBookmarkRequest(Parcel parcel) {

		super(parcel);
		// readValue pairs with writeValue in writeToParcel, which tags the value so that a null
		// bookmark type survives the round trip; a plain readInt could not carry null. The type
		// must be read before the id, as it is written.
		setBookmarkType((Integer) parcel.readValue(Integer.class
				.getClassLoader()));

		setContentId(parcel.readString());

	}

	public DeleteBookmarkRequest(Integer bookmarkType, String contentId) {
		
		super();
		
		this.bookmarkType = bookmarkType;
		this.contentId = contentId;
		
	}

	public void writeToParcel(Parcel parcel, int flags) {

		super.writeToParcel(parcel, flags);
		parcel.writeValue(getBookmarkType());
		parcel.writeString(getContentId());
	}

	public int describeContents() {

		return 0;
	}

	public static final Parcelable.Creator<DeleteBookmarkRequest> CREATOR = new Parcelable.Creator<DeleteBookmarkRequest>() {

		public DeleteBookmarkRequest createFromParcel(Parcel parcel) {

			return new DeleteBookmarkRequest(parcel);
		}

		public DeleteBookmarkRequest[] newArray(int size) {

			return new DeleteBookmarkRequest[size];
		}
	};
}
