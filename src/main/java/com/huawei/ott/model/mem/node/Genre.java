/*
 * Represents a genre bound from a genre XML element whose elements are all optional. It is copied
 * between Android components as a Parcel and exposed as a Followable whose description is the raw
 * name. newInstance builds one from an id and a name and leaves type at zero. Reading the name
 * differs by method: getGenreName substitutes a fixed placeholder for a null or empty name, while
 * toString and getFollowableDescription return the stored name, which may be null.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Implements genre node
 */
@Root(name = "genre", strict = false)
public class Genre implements Parcelable, Followable {
	
	@Element(name = "genreId", required = false)
	private String id;
	@Element(name = "genreType", required = false)
	private int type;
	@Element(name = "genreName", required = false)
	private String name;
	
	
	public static Genre newInstance(String id, String name){
		Genre g = new Genre();
		g.setGenreName(name);
		g.setGenreID(id);
		return g;
	}
	
	public String getGenreId() {
		return id;
	}
	
	public int getGenreType() {
		return type;
	}

	/**
	 * @return the name
	 */
	public String getGenreName() {
		// TextUtils.isEmpty is true for both null and the empty string, so either case returns the
		// placeholder below instead of the stored value.
		if (TextUtils.isEmpty(name)) {
			return "\u0130simGirilmemi\u015f";
		}
		return name;
	}
	
	@Override
	public String toString(){
		return name;
	}
	
	/**
	 * @param type the type to set
	 */
	public void setGenreType(int type) {
		this.type = type;
	}
	
	/**
	 * @param id the id to set
	 */
	public void setGenreID(String id) {
		this.id = id;
	}
	
	
	
	/**
	 * @param name the name to set
	 */
	public void setGenreName(String name) {
		this.name = name;
	}
	
	/**
	 * Empty constructor
	 */
	public Genre() {
		super();
	}
	
	/**
	 * Constructs a new Genre instance from a parcel
	 * @param source
	 */
	public Genre(Parcel source) {
		// Reads id, type and name in the same order that writeToParcel writes them.
		id = source.readString();
		type = source.readInt();
		name = source.readString();
	}

	public static final Parcelable.Creator<Genre> CREATOR = new Parcelable.Creator<Genre>() {

		@Override
		public Genre[] newArray(int size) {
			return new Genre[size];
		}

		@Override
		public Genre createFromParcel(Parcel source) {
			return new Genre(source);
		}
	};
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeInt(type);
		dest.writeString(name);
	}

	@Override
	public String getFollowableDescription() {
		return name;
	}

}
