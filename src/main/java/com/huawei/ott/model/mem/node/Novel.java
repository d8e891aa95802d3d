/*
 * Wraps a single authorization URL read from a "novel" XML element and passes it between Android
 * components as a Parcelable whose only payload is that one string.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "novel", strict = false)
public class Novel implements Parcelable{

    /**
     * With no name given, Simple XML binds this to an element named authorizeUrl; it stays null
     * when that element is absent.
     */
    @Element(required = false)
    public String authorizeUrl;

    public String getAuthorizeUrl() {
        return authorizeUrl;
    }

    public void setAuthorizeUrl(String authorizeUrl) {
        this.authorizeUrl = authorizeUrl;
    }

    public Novel() {
        super();
    }

    public Novel(Parcel source) {
        super();
        authorizeUrl = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(authorizeUrl);
    }

    public static final Parcelable.Creator<Novel> CREATOR = new Parcelable.Creator<Novel>() {

        @Override
        public Novel[] newArray(int size) {
            return new Novel[size];
        }

        @Override
        public Novel createFromParcel(Parcel source) {
            return new Novel(source);
        }
    };
}
