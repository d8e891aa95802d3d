/*
 * Holds one picture placement inside a mosaic, parsed from a MosaicConfig element. It records the
 * top and left position, the height and width, and the channel number, pid and channel id shown
 * there. Every value is optional text with no numeric parsing. The seven strings are parcelled in
 * one fixed order, so MosaicChannel can carry lists of these entries.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 类说明：主画面子画面及其大小属性信息
 */ 
@Root(name = "MosaicConfig", strict = false)
public class MosaicConfig implements Parcelable
{
    /**
     * Position and size stay as strings exactly as they appear in the XML, and are null when an
     * element is absent.
     */
    @Element(name = "top", required = false)
    private String top;

    @Element(name = "left", required = false)
    private String left;

    @Element(name = "height", required = false)
    private String height;

    @Element(name = "width", required = false)
    private String width;

    @Element(name = "channelno", required = false)
    private String channelno;

    @Element(name = "pid", required = false)
    private String pid;

    @Element(name = "channelId", required = false)
    private String channelId;

    public String getTop()
    {
        return top;
    }

    public void setTop(String top)
    {
        this.top = top;
    }

    public String getLeft()
    {
        return left;
    }

    public void setLeft(String left)
    {
        this.left = left;
    }

    public String getHeight()
    {
        return height;
    }

    public void setHeight(String height)
    {
        this.height = height;
    }

    public String getWidth()
    {
        return width;
    }

    public void setWidth(String width)
    {
        this.width = width;
    }

    /**
     * The accessors for channelno, pid and channelId add a Mosaic prefix that the fields and XML
     * names lack; for example, getMosaicPid returns pid.
     */
    public String getMosaicChannelno()
    {
        return channelno;
    }

    public void setMosaicChannelno(String channelno)
    {
        this.channelno = channelno;
    }

    public String getMosaicPid()
    {
        return pid;
    }

    public void setMosaicPid(String pid)
    {
        this.pid = pid;
    }

    public String getMosaicChannelId()
    {
        return channelId;
    }

    public void setMosaicChannelId(String channelId)
    {
        this.channelId = channelId;
    }

    public MosaicConfig()
    {
        super();
    }

    /**
     * Reads top, left, height, width, channelno, pid, channelId, the same order writeToParcel
     * uses. Changing one side alone would place values in the wrong fields.
     */
    public MosaicConfig(Parcel in)
    {
        super();
        this.top = in.readString();
        this.left = in.readString();
        this.height = in.readString();
        this.width = in.readString();
        this.channelno = in.readString();
        this.pid = in.readString();
        this.channelId = in.readString();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Runs for each entry when MosaicChannel writes its list, since writeValue hands each
     * Parcelable entry to this method.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(top);
        dest.writeString(left);
        dest.writeString(height);
        dest.writeString(width);
        dest.writeString(channelno);
        dest.writeString(pid);
        dest.writeString(channelId);
    }

    /**
     * Parcelable的辅助变量
     */
    public static final Parcelable.Creator<MosaicConfig> CREATOR = new Parcelable.Creator<MosaicConfig>()
    {
        public MosaicConfig[] newArray(int size)
        {
            return new MosaicConfig[size];
        }

        public MosaicConfig createFromParcel(Parcel in)
        {
            return new MosaicConfig(in);
        }
    };
}
