/*
 * Holds one chapter bound by Simple XML from a chapter element, where title, id and offtime are
 * required and picture is optional. It travels between Android components as a Parcel or through
 * Java serialization. writeToParcel and the Parcel constructor must keep the same field order:
 * title, id, offtime, picture.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "chapter")
public class Chapter implements Serializable, Parcelable {
	
	private static final long serialVersionUID = -7213245727338240111L;

	@Element(required = true)
	String title;
	@Element(required=true)
	int id;
	@Element(required=true)
	int offtime;
	@Element(required=false)
	Picture picture;
	
	public static final Parcelable.Creator<Chapter> CREATOR = new Parcelable.Creator<Chapter>() {

		@Override
		public Chapter[] newArray(int size) {
			return new Chapter[size];
		}

		@Override
		public Chapter createFromParcel(Parcel source) {
			return new Chapter(source);
		}
	};
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	public Chapter() {
		super();
	}
	
	public Chapter(Parcel source) {
		title = source.readString();
		id = source.readInt();
		offtime = source.readInt();
		// Picture's class loader lets the nested Parcelable be rebuilt. A null picture written by
		// writeParcelable reads back as null.
		picture = source.readParcelable(Picture.class.getClassLoader());

	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeInt(id);
		dest.writeInt(offtime);
		dest.writeParcelable(picture, flags);
	}
	
}
