/*
 * Wraps the msg element of a batch entry, which holds an optional GetDeviceResp payload; strict =
 * true makes parsing fail on any element not mapped here. The payload is parcelled as a nested
 * Parcelable and read back with its own class loader.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "msg", strict = true)
public class BatchDeviceResponseMessage implements Parcelable
{
	/**
	 * Optional, so a msg without GetDeviceResp leaves this null and the getter returns null.
	 */
	@Element(name = "GetDeviceResp", required = false)
	private GetDeviceResponse deviceResponse;

	public GetDeviceResponse getGetDeviceResponse()
	{
		return deviceResponse;
	}

	public void setGetDeviceResponse(GetDeviceResponse deviceResponse)
	{
		this.deviceResponse = deviceResponse;
	}

	public BatchDeviceResponseMessage()
	{
		super();
	}
	
	public BatchDeviceResponseMessage(Parcel in)
	{
		super();
		this.deviceResponse = in.readParcelable(GetDeviceResponse.class.getClassLoader());
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeParcelable(this.deviceResponse, flags);
	}
	
	public static final Parcelable.Creator<BatchDeviceResponseMessage> CREATOR = new Parcelable.Creator<BatchDeviceResponseMessage>()
	{

		public BatchDeviceResponseMessage[] newArray(int size)
		{
			return new BatchDeviceResponseMessage[size];
		}

		public BatchDeviceResponseMessage createFromParcel(Parcel source)
		{
			return new BatchDeviceResponseMessage(source);
		}
	};

}
