/*
 * Wraps one PlayBillListRequest so that Simple XML writes it as a "PlayBillListReq" element inside
 * a "param" root. The same wrapper can also pass through an Android Parcel, carrying only that
 * nested request.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false, name = "param")
public class PlayBillListRequestParam implements Parcelable {

    public static final Parcelable.Creator<PlayBillListRequestParam> CREATOR = new Parcelable.Creator<PlayBillListRequestParam>() {

        @Override
        public PlayBillListRequestParam[] newArray(int size) {
            return new PlayBillListRequestParam[size];
        }

        @Override
        public PlayBillListRequestParam createFromParcel(Parcel source) {
            return new PlayBillListRequestParam(source);
        }
    };

    /**
     * Marked required, so Simple XML expects this element to be present. strict=false on the root
     * lets unknown elements be skipped when reading.
     */
    @Element(required = true, name = "PlayBillListReq")
    private PlayBillListRequest request;

    public PlayBillListRequestParam(PlayBillListRequest request) {
        this.request = request;
    }

    public PlayBillListRequest getRequest() {
        return request;
    }

    public void setRequest(PlayBillListRequest request) {
        this.request = request;
    }

    public PlayBillListRequestParam() {
        super();
    }

    /**
     * Reads back exactly the one value that writeToParcel writes, because this class has no
     * BaseRequest state. A null request is written as a null marker and read back as null.
     */
    public PlayBillListRequestParam(Parcel source) {
        request = source.readParcelable(PlayBillListRequest.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(request, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
