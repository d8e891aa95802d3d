/*
 * Holds the tuning data for one DVB service, bound from a dvbInfo XML element; strict is false, so
 * unknown elements are ignored. serviceId, satelliteName, satellitePosition, bearerType and
 * polarity are required, and the rest are optional. Instances move between Android components as a
 * Parcel or by Java serialization. Fields have no accessors, so only the XML binder or the Parcel
 * constructor fills them. Both Parcel methods handle five strings followed by five ints in one
 * fixed order.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "dvbInfo", strict = false)
public class DvbInfo implements Serializable, Parcelable {

	private static final long serialVersionUID = -873464379173573970L;

	@Element(name = "serviceId", required = true)
	private String serviceId;
	
	@Element(name = "transportStreamId", required = false)
	private String transportStreamId;
	
	@Element(name = "originalNetworkId", required = false)
	private String originalNetworkId;
	
	@Element(name = "satelliteName", required = true)
	private String satelliteName;
	
	@Element(name = "satellitePosition", required = true)
	private String satellitePosition;
	
	@Element(name = "bearerType", required = true)
	private int bearerType;
	
	/**
	 * An optional int element that is absent from the XML leaves its field at zero, and that zero
	 * is what gets written to the Parcel.
	 */
	@Element(name = "frequency", required = false)
	private int frequency;
	
	@Element(name = "symborate", required = false)
	private int symborate;
	
	@Element(name = "polarity", required = true)
	private int polarity;
	
	@Element(name = "demodulation", required = false)
	private int demodulation;
	

	public DvbInfo() {
		super();
	}
	/**
	 * Reads fields in exactly the order writeToParcel writes them. A new field must go at the same
	 * position in both methods, or every later value shifts.
	 */
	public DvbInfo(Parcel source) {
		this.serviceId = source.readString();
		this.transportStreamId = source.readString();
		this.originalNetworkId = source.readString();
		this.satelliteName = source.readString();
        this.satellitePosition = source.readString();
        this.bearerType = source.readInt();
        this.frequency = source.readInt();
        this.symborate = source.readInt();
        this.polarity = source.readInt();
        this.demodulation = source.readInt();
	}
	public static final Parcelable.Creator<DvbInfo> CREATOR = new Parcelable.Creator<DvbInfo>() {

		@Override
		public DvbInfo[] newArray(int size) {
			return new DvbInfo[size];
		}

		@Override
		public DvbInfo createFromParcel(Parcel source) {
			return new DvbInfo(source);
		}
	};
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.serviceId);
        dest.writeString(this.transportStreamId);
        dest.writeString(this.originalNetworkId);
        dest.writeString(this.satelliteName);
        dest.writeString(this.satellitePosition);
        dest.writeInt(this.bearerType);
        dest.writeInt(this.frequency);
        dest.writeInt(this.symborate);
        dest.writeInt(this.polarity);
        dest.writeInt(this.demodulation);
	}

}
