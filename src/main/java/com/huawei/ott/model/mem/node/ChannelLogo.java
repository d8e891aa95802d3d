/*
 * Models a channel logo read from an XML logo element, where unknown child elements are ignored
 * and every child is optional, so any field may stay null. It also travels through an Android
 * Parcel. writeToParcel writes the url, then display, location and size, in that order. The Parcel
 * constructor reads them back in the same order; CREATOR calls it when Channel reads its logo.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "logo", strict = false)
public class ChannelLogo implements Serializable, Parcelable {

    private static final long serialVersionUID = 610132449791473853L;

    @Element(required = false)
    private String url;

    @Element(required = false)
    private TimeRange display;

    @Element(required = false)
    private Location location;

    @Element(required = false)
    private Size size;

    /**
     * @return the url
     */
    public String getUrl() {
        return url;
    }

    /**
     * @param url
     *            the url to set
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * @return the display
     */
    public TimeRange getDisplay() {
        return display;
    }

    /**
     * @param display
     *            the display to set
     */
    public void setDisplay(TimeRange display) {
        this.display = display;
    }

    /**
     * @return the location
     */
    public Location getLocation() {
        return location;
    }

    /**
     * @param location
     *            the location to set
     */
    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * @return the size
     */
    public Size getSize() {
        return size;
    }

    /**
     * @param size
     *            the size to set
     */
    public void setSize(Size size) {
        this.size = size;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    public ChannelLogo() {
    }
    
    /**
     * Reads must mirror writeToParcel exactly: one string, then three parcelables. A null written
     * for any nested object comes back as null.
     */
    public ChannelLogo(Parcel source) {
        url = source.readString();
        display = source.readParcelable(TimeRange.class.getClassLoader());
        location = source.readParcelable(TimeRange.class.getClassLoader());
        size = source.readParcelable(TimeRange.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        // Each nested object must itself be Parcelable. writeParcelable records its class name so
        // the reader can find its CREATOR.
        dest.writeParcelable(display, flags);
        dest.writeParcelable(location, flags);
        dest.writeParcelable(size, flags);
    }
    
    /**
     * Parcel.readParcelable uses this to rebuild logos, including in the Channel parcel
     * constructor.
     */
    public static final Parcelable.Creator<ChannelLogo> CREATOR = new Parcelable.Creator<ChannelLogo>() {
        @Override
        public ChannelLogo[] newArray(int size) {
            return new ChannelLogo[size];
        }
        
        @Override
        public ChannelLogo createFromParcel(Parcel source) {
            return new ChannelLogo(source);
        }
    };
}
