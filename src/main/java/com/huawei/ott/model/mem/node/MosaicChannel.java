/*
 * Describes a mosaic layout parsed from a mosaicChannel element. It holds an identity and
 * description, a channel index, the background channel number and size, and a list of
 * picture-in-picture entries, each parsed into a MosaicConfig. All values are optional text, so no
 * sizes are parsed as numbers here. For Android parcels the seven strings are written first and
 * the list last, and the parcel constructor reads them back in that order, using MosaicConfig's
 * class loader for the list entries.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * 类说明：马赛克业务信息
 */
@Root(name = "mosaicChannel", strict = false)
public class MosaicChannel implements Parcelable
{
    /**
     * The fields carry a mosaic prefix while the XML names and accessors do not; for example,
     * mosaicId maps to the id element and is reached through getId.
     */
    @Element(name = "id", required = false)
    private String mosaicId;

    @Element(name = "name", required = false)
    private String mosaicName;

    @Element(name = "description", required = false)
    private String mosaicDescription;

    @Element(name = "channelIndex", required = false)
    private String mosaicChannelIndex;

    @Element(name = "bgChannelNo", required = false)
    private String mosaicBgChannelNo;

    @Element(name = "bgHeight", required = false)
    private String mosaicBgHeight;

    @Element(name = "bgWidth", required = false)
    private String mosaicBgWidth;

    /**
     * Filled from the pipChannels element with MosaicConfig entries; when that element is absent
     * the list stays null.
     */
    @ElementList(name = "pipChannels", required = false, type = MosaicConfig.class)
    private List<MosaicConfig> mocaicConfigList;

    public String getId()
    {
        return mosaicId;
    }

    public void setId(String id)
    {
        this.mosaicId = id;
    }

    public String getName()
    {
        return mosaicName;
    }

    public void setName(String name)
    {
        this.mosaicName = name;
    }

    public String getDescription()
    {
        return mosaicDescription;
    }

    public void setDescription(String description)
    {
        this.mosaicDescription = description;
    }

    public String getChannelIndex()
    {
        return mosaicChannelIndex;
    }

    public void setChannelIndex(String channelIndex)
    {
        this.mosaicChannelIndex = channelIndex;
    }

    public String getBgChannelNo()
    {
        return mosaicBgChannelNo;
    }

    public void setBgChannelNo(String bgChannelNo)
    {
        this.mosaicBgChannelNo = bgChannelNo;
    }

    public String getBgHeight()
    {
        return mosaicBgHeight;
    }

    public void setBgHeight(String bgHeight)
    {
        this.mosaicBgHeight = bgHeight;
    }

    public String getBgWidth()
    {
        return mosaicBgWidth;
    }

    public void setBgWidth(String bgWidth)
    {
        this.mosaicBgWidth = bgWidth;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<MosaicConfig> getMocaicConfigList()
    {
        return mocaicConfigList;
    }

    public void setMocaicConfigList(List<MosaicConfig> mocaicConfigList)
    {
        this.mocaicConfigList = mocaicConfigList;
    }

    public MosaicChannel()
    {
        super();
    }

    public MosaicChannel(Parcel in)
    {
        super();
        this.mosaicId = in.readString();
        this.mosaicName = in.readString();
        this.mosaicDescription = in.readString();
        this.mosaicChannelIndex = in.readString();
        this.mosaicBgChannelNo = in.readString();
        this.mosaicBgHeight = in.readString();
        this.mosaicBgWidth = in.readString();
        // readArrayList needs MosaicConfig's class loader to rebuild each entry from the class
        // name writeList stored. A null list written by writeList comes back as null.
        this.mocaicConfigList = in.readArrayList(MosaicConfig.class.getClassLoader());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(mosaicId);
        dest.writeString(mosaicName);
        dest.writeString(mosaicDescription);
        dest.writeString(mosaicChannelIndex);
        dest.writeString(mosaicBgChannelNo);
        dest.writeString(mosaicBgHeight);
        dest.writeString(mosaicBgWidth);
        // writeList writes the size and then each entry through writeValue, which for a Parcelable
        // records its class name and calls its writeToParcel.
        dest.writeList(mocaicConfigList);
    }

    /**
     * Parcelable的辅助变量
     */
    public static final Parcelable.Creator<MosaicChannel> CREATOR = new Parcelable.Creator<MosaicChannel>()
    {
        public MosaicChannel[] newArray(int size)
        {
            return new MosaicChannel[size];
        }

        public MosaicChannel createFromParcel(Parcel in)
        {
            return new MosaicChannel(in);
        }
    };
}
