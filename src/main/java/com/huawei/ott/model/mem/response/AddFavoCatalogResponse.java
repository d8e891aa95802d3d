/*
 * Binds the AddFavoCatalogResp XML root to an action response that carries an optional favoId, and
 * makes it Parcelable. The Parcel constructor reads the superclass state first and then favoId,
 * the same order in which writeToParcel writes them.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "AddFavoCatalogResp")
public class AddFavoCatalogResponse extends BaseActionResponse implements Parcelable {
	
	/**
	 * Optional in the XML, so it stays null when the element is absent.
	 */
	@Element(name = "favoId", required = false)
	private String favoId;
	
	
	
	public String getFavoId()
	{
		return favoId;
	}

	public void setFavoId(String favoId)
	{
		this.favoId = favoId;
	}

	public AddFavoCatalogResponse() {
		super();
	}
	
	public AddFavoCatalogResponse(Parcel in)
	{
		super(in);
		// Must be read after super(in), mirroring writeToParcel, or the values would be read from
		// the wrong positions.
		this.favoId =  in.readString();
	}

	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
        dest.writeString(this.favoId);
	}

	public static final Parcelable.Creator<AddFavoCatalogResponse> CREATOR = new Creator<AddFavoCatalogResponse>() {

		@Override
		public AddFavoCatalogResponse[] newArray(int size) {
			return new AddFavoCatalogResponse[size];
		}

		@Override
		public AddFavoCatalogResponse createFromParcel(Parcel source) {
			return new AddFavoCatalogResponse(source);
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

	
	
}
