/*
 * Describes one episode entry of a series, decoded from a "sitcom" XML element and movable either
 * by Java serialization or as an Android Parcelable. The parcel order puts the two strings before
 * the two ints rather than following the declaration order, and the Parcel constructor mirrors
 * that order.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "sitcom")
public class Sitcom implements Serializable, Parcelable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable while the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = -1355670148845737868L;
	@Element(required = false)
	private String vodid;
	
	@Element(required = false)
	private int sitcomnum;
	
	@Element(required = false)
	private int vodtype;
	
	@Element(required = false)
	private String name;
	
	public String getVodid() {
		return vodid;
	}

	public void setVodid(String vodid) {
		this.vodid = vodid;
	}

	public int getSitcomnum() {
		return sitcomnum;
	}

	public void setSitcomnum(int sitcomnum) {
		this.sitcomnum = sitcomnum;
	}

	public int getSitcomVodtype() {
		return vodtype;
	}

	public void setSitcomVodtype(int vodtype) {
		this.vodtype = vodtype;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public Sitcom(){}

	/**
	 * Must read vodid, name, sitcomnum, vodtype, the same order writeToParcel writes them.
	 */
	public Sitcom(Parcel source){
	    vodid=source.readString();
	    name=source.readString();
	    sitcomnum=source.readInt();
	    vodtype=source.readInt();
	}
	
	public static final Parcelable.Creator<Sitcom> CREATOR = new Parcelable.Creator<Sitcom>() {
		@Override
		public Sitcom[] newArray(int size) {
			return new Sitcom[size];
		}

		@Override
		public Sitcom createFromParcel(Parcel source) {
			return new Sitcom(source);
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Strings first, then ints; reordering here without changing the Parcel constructor would
		// mix up the fields.
		dest.writeString(vodid);
		dest.writeString(name);
		dest.writeInt(sitcomnum);
		dest.writeInt(vodtype);
	}

}
