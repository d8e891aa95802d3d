/*
 * Maps a response element with a name and a msg child, both of which must be present, into a
 * Parcelable. Strict is false, so other elements are ignored, and the message is read through the
 * PlayBillListResponseMessage mapping. The class does not extend a base response, so its parcel
 * holds only the name and then the message, and the Parcel constructor reads them back in that
 * order.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "response", strict = false)
public class PlayBillListResponseItem implements Parcelable {
	
	@Element(name = "name")
	private String name;
	
	@Element(name = "msg")
	private PlayBillListResponseMessage message;
	
	public String getName() {
		return name;
	}

	public PlayBillListResponseMessage getMessage() {
		return message;
	}
	
	public PlayBillListResponseItem() {}

	public PlayBillListResponseItem(Parcel source) {
		this.name = source.readString();
		this.message = source.readParcelable(PlayBillListResponseMessage.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.name);
		dest.writeParcelable(this.message, flags);
	}

	public static final Parcelable.Creator<PlayBillListResponseItem> CREATOR = new Parcelable.Creator<PlayBillListResponseItem>() {

		@Override
		public PlayBillListResponseItem[] newArray(int size) {
			return new PlayBillListResponseItem[size];
		}

		@Override
		public PlayBillListResponseItem createFromParcel(Parcel source) {
			return new PlayBillListResponseItem(source);
		}
	};

}
