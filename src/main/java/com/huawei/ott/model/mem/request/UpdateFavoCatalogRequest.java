/*
 * Carries the id and new name for a favourite catalog update as the UpdateFavoCatalogReq XML
 * element, and copies both strings through an Android Parcel after the base request state.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * XML-Model for UpdateFavoCatalogRequest
 */
@Root(name="UpdateFavoCatalogReq")
public class UpdateFavoCatalogRequest extends BaseRequest implements Parcelable {
	
	/**
	 * Both elements are required. Unlike some sibling requests, the root keeps Simple XML's
	 * default strict mode, so reading this type fails on unknown elements.
	 */
	@Element(name="favoId", required=true)
	private String favoId;

	@Element(name="favoName", required=true)
	private String favoName;

	public String getFavoId() {
		return favoId;
	}

	public void setFavoId(String favoId) {
		this.favoId = favoId;
	}

	public String getFavoName() {
		return favoName;
	}

	public void setFavoName(String favoName) {
		this.favoName = favoName;
	}

	public UpdateFavoCatalogRequest() { }
	
	/**
	 * Reads favoId then favoName, mirroring the write order in writeToParcel; swapping them would
	 * silently exchange the two strings.
	 */
	public UpdateFavoCatalogRequest(Parcel p) {
		super(p);

		favoId = p.readString();
		favoName = p.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		
		dest.writeString(favoId);
		dest.writeString(favoName);
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<UpdateFavoCatalogRequest> CREATOR = new Parcelable.Creator<UpdateFavoCatalogRequest>() {
		public UpdateFavoCatalogRequest[] newArray(int size) {
			return new UpdateFavoCatalogRequest[size];
		}

		public UpdateFavoCatalogRequest createFromParcel(Parcel p) {
			return new UpdateFavoCatalogRequest(p);
		}
	};
}
