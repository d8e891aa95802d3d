/*
 * Lists the kinds of video the player handles and makes them Parcelable so they can pass between
 * Android components.
 */
package com.huawei.phone.mqm.player.constant;

import android.os.Parcel;
import android.os.Parcelable;

public enum VideoEnum implements Parcelable
{
    VOD,
    TV,
    TSTV,
	TVOD,
	CLIPS,
	SERIES,
	HELP,
	NPVR;
    
    public static final Creator<VideoEnum> CREATOR = new Creator<VideoEnum>()
    {
        @Override
        public VideoEnum[] newArray(int size)
        {
            return new VideoEnum[size];
        }
        
        @Override
        public VideoEnum createFromParcel(Parcel source)
        {
            // Parcels hold only the ordinal, so reordering or inserting constants changes what
            // stored or in-flight values decode to; an out-of-range int throws
            // ArrayIndexOutOfBoundsException.
            return VideoEnum.values()[source.readInt()];
        }
    };
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(ordinal());
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
}
