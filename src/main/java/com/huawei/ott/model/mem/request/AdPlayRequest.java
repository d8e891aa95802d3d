/*
 * Holds the content URL for an "AdPlayReq" XML element and carries it through a Parcel, base-class
 * data first and the URL after it.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "AdPlayReq")
public class AdPlayRequest extends BaseRequest implements Parcelable {

    // Elements
    @Element(name = "contenturl", required = true)
    private String contenturl; // 广告的URL

    // Constructor
    public AdPlayRequest(String contenturl) {
        this.contenturl = contenturl;
    }

    // GETTERS & SETTERS
    public String getContenturl() {
        return contenturl;
    }

    public void setContenturl(String contenturl) {
        this.contenturl = contenturl;
    }

    // constructor for Parcel
    public AdPlayRequest(Parcel source) {
        super(source);
        contenturl = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(contenturl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AdPlayRequest> CREATOR = new Parcelable.Creator<AdPlayRequest>() {
        public AdPlayRequest[] newArray(int size) {
            return new AdPlayRequest[size];
        }

        public AdPlayRequest createFromParcel(Parcel source) {
            return new AdPlayRequest(source);
        }
    };

}
