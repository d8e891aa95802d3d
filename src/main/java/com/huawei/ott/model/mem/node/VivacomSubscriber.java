/*
 * Holds a subscriber's id, status, two optional status texts and a checksum. The object is read by
 * Simple XML from a vivacomSubscriber element or built with the constructors, and is parcelled as
 * five strings in declaration order. Id, status and checksum are required elements, so parsing
 * fails when any of them is missing, while the two status texts may be absent and then stay null.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "vivacomSubscriber", strict = false)
public class VivacomSubscriber implements Parcelable {

    /**
     * required=true makes parsing fail without subscriberId, while strict = false still lets
     * unknown elements pass.
     */
    @Element(name = "subscriberId", required=true)
    private String subscriberId;

    @Element(name = "subscriberStatus", required=true)
    private String subscriberStatus;
    
    @Element(name = "statusText", required=false)
    private String statusText;
    
    @Element(name = "statusTextBG", required=false)
    private String statusTextBG;
    
    @Element(name = "checksum", required=true)
    private String checkSum;

    
    
	public String getSubscriberId() {
		return subscriberId;
	}



	public void setSubscriberId(String subscriberId) {
		this.subscriberId = subscriberId;
	}



	public String getSubscriberStatus() {
		return subscriberStatus;
	}



	public void setSubscriberStatus(String subscriberStatus) {
		this.subscriberStatus = subscriberStatus;
	}



	public String getStatusText() {
		return statusText;
	}



	public void setStatusText(String statusText) {
		this.statusText = statusText;
	}



	public String getStatusTextBG() {
		return statusTextBG;
	}



	public void setStatusTextBG(String statusTextBG) {
		this.statusTextBG = statusTextBG;
	}



	public String getCheckSum() {
		return checkSum;
	}



	public void setCheckSum(String checksum) {
		this.checkSum = checksum;
	}



	//Constructors
    public VivacomSubscriber()
    {
    	//No-arg constructor
    }
   
    /**
     * Leaves checkSum and both status texts null; writeString accepts null, so the object can
     * still be parcelled.
     */
    public VivacomSubscriber(String subscriberId, String subscriberStatus)
    {
    	this.subscriberId = subscriberId;
    	this.subscriberStatus = subscriberStatus;
    }
    
    /**
     * Sets the three required fields; the status texts stay null until their setters run.
     */
    public VivacomSubscriber(String subscriberId, String subscriberStatus, String checksum)
    {
    	this.subscriberId = subscriberId;
    	this.subscriberStatus = subscriberStatus;
    	this.checkSum= checksum;
    }
    
    //Parcel
    public VivacomSubscriber(Parcel in)
    {
    	// Five readString calls in the same order as writeToParcel; any field written as null
    	// comes back as null.
    	subscriberId = in.readString();
    	subscriberStatus = in.readString();
    	statusText =in.readString();
    	statusTextBG=in.readString();
    	checkSum = in.readString();
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(subscriberId);
		dest.writeString(subscriberStatus);
		dest.writeString(statusText);
		dest.writeString(statusTextBG);
		dest.writeString(checkSum);
	}
	
	//CREATOR
	public static final Parcelable.Creator<VivacomSubscriber> CREATOR = new Parcelable.Creator<VivacomSubscriber>()
	{
		@Override
		public VivacomSubscriber[] newArray(int size)
		{
			return new VivacomSubscriber[size];
		}
		
		@Override
		public VivacomSubscriber createFromParcel(Parcel source)
		{
			return new VivacomSubscriber(source);
		}
	};
}
