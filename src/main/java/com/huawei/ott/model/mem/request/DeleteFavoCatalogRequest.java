/*
 * Wraps one optional favorite id in a DeleteFavoCatalogReq XML message. Parceling appends that id
 * after the BaseRequest fields.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "DeleteFavoCatalogReq")
public class DeleteFavoCatalogRequest extends BaseRequest implements Parcelable {

	@Element(name = "favoId", required = false)
	private String favoId;

	public String getFavoId() {

		return favoId;
	}

	public void setFavoId(String favoId) {

		this.favoId = favoId;
	}

	public DeleteFavoCatalogRequest() {

		super();
	}

	public DeleteFavoCatalogRequest(Parcel parcel) {

		super(parcel);
		// Reads the one string written by writeToParcel; a null id comes back as null.
		setFavoId(parcel.readString());

	}

	public void writeToParcel(Parcel parcel, int flags) {

		super.writeToParcel(parcel, flags);
		parcel.writeString(getFavoId());
	}

	public int describeContents() {

		return 0;
	}

	public static final Parcelable.Creator<DeleteFavoCatalogRequest> CREATOR = new Parcelable.Creator<DeleteFavoCatalogRequest>() {

		public DeleteFavoCatalogRequest createFromParcel(Parcel parcel) {

			return new DeleteFavoCatalogRequest(parcel);
		}

		public DeleteFavoCatalogRequest[] newArray(int size) {

			return new DeleteFavoCatalogRequest[size];
		}
	};
}
