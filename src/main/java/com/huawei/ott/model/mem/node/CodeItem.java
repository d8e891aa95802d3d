/*
 * Pairs a code with a name, both required in a CodeItem XML element, and carries the pair through
 * Android Parcels. There are no setters, so values come only from XML binding or from the Parcel
 * constructor.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "CodeItem")
public class CodeItem implements Parcelable {

	@Element(name = "code", required = true)
	private String code;
	
	@Element(name = "name", required = true)
	private String name;
	
	/**
	 * @return the code
	 */
	public String getCode() {
		return code;
	}
	
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Empty construction method
	 */
	public CodeItem() {
		super();
	}
	
	/** Parcelable implementation **/
	public static final Parcelable.Creator<CodeItem> CREATOR = new Parcelable.Creator<CodeItem>() {

		@Override
		public CodeItem[] newArray(int size) {
			return new CodeItem[size];
		}

		@Override
		public CodeItem createFromParcel(Parcel source) {
			return new CodeItem(source);
		}
	};

	/**
	 * Constructs a new CodeItem instance from a parcel
	 * @param source
	 */
	public CodeItem(Parcel source) {
		// Reads code and then name, matching the write order in writeToParcel. Because both are
		// strings, a mismatched order would silently swap the two values instead of failing.
		this.code = source.readString();
		this.name = source.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.code);
		dest.writeString(this.name);
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
}
