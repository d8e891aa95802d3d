/*
 * Looks up content by a required foreignSn value with an optional content type, as a
 * GetContentByForeignSnReq message. Parceling appends foreignSn and then the content type after
 * the BaseRequest fields. The Parcel constructor reads them back in the same order.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.ContentType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetContentByForeignSnReq")
public class GetContentByForeignSnRequest extends BaseRequest implements Parcelable {

	@Element(name="foreignSn",required=true)
	private String foreignSn;
	
	/**
	 * Optional, so a null type is left out of the XML; writeParcelable and readParcelable also
	 * carry a null value through the parcel.
	 */
	@Element(name="contenttype",required=false)
	private ContentType contenttype;
	
	/**
	 * @return the foreignSn
	 */
	public String getForeignSn() {
		return foreignSn;
	}

	/**
	 * @param foreignSn the foreignSn to set
	 */
	public void setForeignSn(String foreignSn) {
		this.foreignSn = foreignSn;
	}
	
	
	
	/**
	 * @return the contenttype
	 */
	public ContentType getContenttype() {
		return contenttype;
	}

	/**
	 * @param contenttype the contenttype to set
	 */
	public void setContenttype(ContentType contenttype) {
		this.contenttype = contenttype;
	}

	


	public GetContentByForeignSnRequest() {
		super();
		
	}

	public GetContentByForeignSnRequest(Parcel parcel) {
		super(parcel);
		foreignSn = parcel.readString();
		// ContentType's class loader is passed so the parcel can find the Parcelable class when it
		// rebuilds the object.
		contenttype=(ContentType) parcel.readParcelable(ContentType.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(foreignSn);
		dest.writeParcelable(contenttype, flags);
	}

	public static final Parcelable.Creator<GetContentByForeignSnRequest> CREATOR = new Parcelable.Creator<GetContentByForeignSnRequest>() {
		public GetContentByForeignSnRequest createFromParcel(Parcel parcel) {
			return new GetContentByForeignSnRequest(parcel);
		}

		public GetContentByForeignSnRequest[] newArray(int size) {
			return new GetContentByForeignSnRequest[size];
		}
	};

	public int describeContents() {
		return 0;
	}
}
