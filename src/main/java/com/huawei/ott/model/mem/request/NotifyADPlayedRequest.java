/*
 * Describes an ad playback report for a NotifyADPlayedReq message: start time, end time and play
 * time as strings, plus an optional tracking value. Simple XML serializes it, and the Parcelable
 * methods flatten and restore it after the base request's own data. The three-argument constructor
 * fills the three required times; tracking is set separately through setTracking.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "NotifyADPlayedReq")
public class NotifyADPlayedRequest extends BaseRequest implements Parcelable {
		
	/**
	 * The three time fields are all required in the XML, so each must be non-null by the time the
	 * request is serialized. They are kept as plain strings, and no format is checked here.
	 */
	@Element(name = "startTime", required = true)
	private String startTime;

	@Element(name = "endTime", required = true)
	private String endTime;

	@Element(name = "playTime", required = true)
	private String playTime;
	
	@Element(name = "tracking", required = false)
	private String tracking;

	public NotifyADPlayedRequest(){}
	
	public NotifyADPlayedRequest(String startTime,String endTime,String playTime){
		this.startTime=startTime;
		this.endTime=endTime;
		this.playTime=playTime;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	
	public String getPlayTime() {
		return playTime;
	}

	public void setPlayTime(String playTime) {
		this.playTime = playTime;
	}

	public String getTracking() {
		return tracking;
	}

	public void setTracking(String tracking) {
		this.tracking = tracking;
	}	
	
	// Constructor for Parcel
	public NotifyADPlayedRequest(Parcel source) {
		// Reads in write order: base fields, startTime, endTime, playTime, tracking.
		super(source);
		startTime = source.readString();
		endTime = source.readString();
		playTime  = source.readString();
		tracking  = source.readString();		
	}	
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(startTime);
		dest.writeString(endTime);
		dest.writeString(playTime);
		dest.writeString(tracking);
	}	
	
	public static final Creator<NotifyADPlayedRequest> CREATOR = new Creator<NotifyADPlayedRequest>() {
		public NotifyADPlayedRequest[] newArray(int size) {
			return new NotifyADPlayedRequest[size];
		}

		public NotifyADPlayedRequest createFromParcel(Parcel p) {
			return new NotifyADPlayedRequest(p);
		}
	};	
	
	@Override
	public int describeContents() {
		return 0;
	}	
	
}
