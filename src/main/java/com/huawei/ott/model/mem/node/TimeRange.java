/*
 * Holds a start and an end value as doubles, read by Simple XML from a TimeRange element and
 * passed between Android components as a Parcelable or through Java serialization; the Parcel
 * constructor reads the two doubles in the same order writeToParcel writes them.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Without strict = false, Simple XML's default strict mode rejects any child element other than
 * start and end.
 */
@Root(name = "TimeRange")
public class TimeRange implements Serializable, Parcelable {

	private static final long serialVersionUID = 5386891969797356781L;

	@Element(required = false)
	private double start;

	@Element(required = false)
	private double end;

	public double getStart() {
		return start;
	}

	public void setStart(double start) {
		this.start = start;
	}

	public double getEnd() {
		return end;
	}

	public void setEnd(double end) {
		this.end = end;
	}

	/********************** Parcelable Implementation **********************/

	public TimeRange() {
		// No-arg constructor
	}

	// Parcel
	public TimeRange(Parcel in) {
		start = in.readDouble();
		end = in.readDouble();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeDouble(start);
		dest.writeDouble(end);
	}

	// CREATOR
	public static final Parcelable.Creator<TimeRange> CREATOR = new Parcelable.Creator<TimeRange>() {

		@Override
		public TimeRange[] newArray(int size) {
			return new TimeRange[size];
		}

		@Override
		public TimeRange createFromParcel(Parcel source) {
			return new TimeRange(source);
		}
	};

}
