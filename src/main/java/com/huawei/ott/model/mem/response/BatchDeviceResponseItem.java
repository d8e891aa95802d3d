/*
 * Models one response entry of a batch device reply: a name plus a msg element that wraps the
 * device result. writeToParcel writes name, then message, and the Parcel constructor used by
 * CREATOR reads them back in that same order.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "response", strict = false)
public class BatchDeviceResponseItem implements Parcelable
{
	/**
	 * Required by default in Simple XML, so an entry without name fails to parse.
	 */
	@Element(name = "name")
	private String name;
	
	@Element(name = "msg")
	private  BatchDeviceResponseMessage message;
	
	

	
	public String getName()
	{
		return name;
	}

	public BatchDeviceResponseMessage getMessage()
	{
		return message;
	}

	public void setMessage(BatchDeviceResponseMessage message)
	{
		this.message = message;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public BatchDeviceResponseItem()
	{
		super();
	}
	
	public BatchDeviceResponseItem(Parcel in)
	{
		super();
		this.name = in.readString();
		// Uses the message class's loader so the nested Parcelable can be found; this read must
		// stay second to match writeToParcel.
		this.message = in.readParcelable(BatchDeviceResponseMessage.class.getClassLoader());
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(this.name);
		dest.writeParcelable(this.message, flags);
	}
	
	public static final Parcelable.Creator<BatchDeviceResponseItem> CREATOR = new Parcelable.Creator<BatchDeviceResponseItem>()
	{

		public BatchDeviceResponseItem[] newArray(int size)
		{
			return new BatchDeviceResponseItem[size];
		}

		public BatchDeviceResponseItem createFromParcel(Parcel source)
		{
			return new BatchDeviceResponseItem(source);
		}
	};

}
