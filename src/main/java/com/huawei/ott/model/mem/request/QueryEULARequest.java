/*
 * Wraps an optional subnet identifier in a "QueryEULAReq" XML element, on top of BaseRequest's
 * fields, and copies it through an Android Parcel after the base fields.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "QueryEULAReq")
public class QueryEULARequest extends BaseRequest implements Parcelable {

    /**
     * With no name given, Simple XML uses the field name, so the element is written as "subnetId".
     * A null value is left out.
     */
    @Element(required = false)
    private String subnetId;

    public QueryEULARequest(String subnetId) {
        super();
        this.subnetId = subnetId;
    }

    public String getSubnetId() {
        return subnetId;
    }

    public void setSubnetId(String subnetId) {
        this.subnetId = subnetId;
    }

    public static final Parcelable.Creator<QueryEULARequest> CREATOR = new Parcelable.Creator<QueryEULARequest>() {

        @Override
        public QueryEULARequest[] newArray(int size) {
            return new QueryEULARequest[size];
        }

        @Override
        public QueryEULARequest createFromParcel(Parcel source) {
            return new QueryEULARequest(source);
        }
    };

    public QueryEULARequest() {
        super();
    }

    /**
     * The base constructor must consume its fields first, matching super.writeToParcel running
     * before writeString.
     */
    public QueryEULARequest(Parcel source) {
        super(source);
        subnetId = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(subnetId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
