/*
 * Models a ContentLockedReq XML message that carries a content type, a content id and two int
 * flags, all marked as required elements. Simple XML builds the message from the annotated fields,
 * and the Parcelable methods let the same object pass between Android components. writeToParcel
 * and the Parcel constructor must handle the fields in the same order after the BaseRequest part.
 * Two sets of accessors reach the same four fields, so a value set through either name is seen
 * through both.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.ContentType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ContentLockedReq")
public class ContentLockedRequest extends BaseRequest implements Parcelable {

	/**
	 * The content type is written with writeParcelable, so ContentType must itself be Parcelable
	 * for the round trip to work.
	 */
	@Element(name = "contenttype", required = true)
	private ContentType contenttype;

	@Element(name = "contentid", required = true)
	private String contentid;

	/**
	 * Kept as an int rather than a boolean, so the XML carries whatever number is set; isIslocked
	 * and getIslocked both return it.
	 */
	@Element(name = "islocked", required = true)
	private int islocked;

	@Element(name = "iscontrolled", required = true)
	private int iscontrolled;

	public ContentType getContenttype() {

		return contenttype;
	}

	public void setContenttype(ContentType contenttype) {

		this.contenttype = contenttype;
	}

	public String getContentid() {

		return contentid;
	}

	public void setContentid(String contentid) {

		this.contentid = contentid;
	}

	public int getIslocked() {

		return islocked;
	}

	public int getIscontrolled() {

		return iscontrolled;
	}

	public ContentLockedRequest() {

		super();
	}

	public ContentLockedRequest(Parcel parcel) {

		// The base fields are read first because writeToParcel writes them first, and the four
		// reads below mirror its writes one to one.
		super(parcel);

		setContenttype((ContentType) parcel.readParcelable(ContentType.class
				.getClassLoader()));

		setContentid(parcel.readString());

		setIslocked(parcel.readInt());

		setIscontrolled(parcel.readInt());

	}

	public void writeToParcel(Parcel parcel, int flags) {

		super.writeToParcel(parcel, flags);

		parcel.writeParcelable(getContenttype(), flags);

		parcel.writeString(getContentid());

		parcel.writeInt(getIslocked());

		parcel.writeInt(getIscontrolled());
	}

	public int describeContents() {

		return 0;
	}

	public static final Parcelable.Creator<ContentLockedRequest> CREATOR = new Parcelable.Creator<ContentLockedRequest>() {

		public ContentLockedRequest createFromParcel(Parcel parcel) {

			return new ContentLockedRequest(parcel);
		}

		public ContentLockedRequest[] newArray(int size) {

			return new ContentLockedRequest[size];
		}
	};

	/**
	 * Reads the same field as getContenttype; either pair of accessors may be used.
	 */
	public ContentType getContentType() {

		return contenttype;
	}

	public void setContentType(ContentType contenttype) {

		this.contenttype = contenttype;
	}

	public String getContentId() {

		return contentid;
	}

	public void setContentId(String contentid) {

		this.contentid = contentid;
	}

	public int isIslocked() {

		return islocked;
	}

	public void setIslocked(int islocked) {

		this.islocked = islocked;
	}

	public int isIscontrolled() {

		return iscontrolled;
	}

	public void setIscontrolled(int iscontrolled) {

		this.iscontrolled = iscontrolled;
	}

}
