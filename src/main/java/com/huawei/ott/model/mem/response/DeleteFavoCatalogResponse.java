/*
 * Binds the DeleteFavoCatalogResp XML root to an action response with no fields of its own. Its
 * Parcel constructor, reached through CREATOR, restores only superclass state, and the root is
 * parsed with Simple XML's default strict checking.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

@Root(name = "DeleteFavoCatalogResp")
public class DeleteFavoCatalogResponse extends BaseActionResponse
{

	public DeleteFavoCatalogResponse()
	{
		super();
	}

	public DeleteFavoCatalogResponse(Parcel in) {
		super(in);
	}

	public static final Parcelable.Creator<DeleteFavoCatalogResponse> CREATOR = new Creator<DeleteFavoCatalogResponse>()
	{

		@Override
		public DeleteFavoCatalogResponse[] newArray(int size)
		{
			return new DeleteFavoCatalogResponse[size];
		}

		@Override
		public DeleteFavoCatalogResponse createFromParcel(Parcel source)
		{
			return new DeleteFavoCatalogResponse(source);
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

}
