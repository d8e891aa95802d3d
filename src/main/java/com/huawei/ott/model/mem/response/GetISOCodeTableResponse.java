/*
 * Maps a GetISOCodeTableResp XML reply onto a list of code items and lets it pass between Android
 * components as a Parcelable. It writes the superclass data before the list and reads them in the
 * same order.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.CodeItem;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * With strict = true, an element this class doesn't map makes Simple XML reject the reply.
 */
@Root(name = "GetISOCodeTableResp", strict = true)
public class GetISOCodeTableResponse extends BaseResponse implements Parcelable {
	/**
	 * Starts as an empty list, so a freshly constructed instance returns an empty list rather than
	 * null; the Parcel constructor replaces it, possibly with null.
	 */
	@ElementList(name = "list", required = false)
	private List<CodeItem> itemList = new ArrayList<CodeItem>();


	public GetISOCodeTableResponse() {
		super();
	}

	public GetISOCodeTableResponse(Parcel source) {
		super(source);
		itemList = source.readArrayList(CodeItem.class.getClassLoader());
	}

	public List<CodeItem> getItemList() {
		return itemList;
	}

	public void setItemList(List<CodeItem> itemList) {
		this.itemList = itemList;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeList(itemList);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<GetISOCodeTableResponse> CREATOR = new Parcelable.Creator<GetISOCodeTableResponse>() {

		@Override
		public GetISOCodeTableResponse[] newArray(int size) {
			return new GetISOCodeTableResponse[size];
		}

		@Override
		public GetISOCodeTableResponse createFromParcel(Parcel source) {
			return new GetISOCodeTableResponse(source);
		}

	};
}
