/*
 * Binds the SitcomListResp root element to the structure of VodListResponse without adding fields,
 * so parsing and parcelling behave exactly as in the superclass.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

/**
 * 
 * <SitcomListResp>
 * 
 */
@Root(name = "SitcomListResp")
public class SitcomListResponse extends VodListResponse implements Parcelable {

    public static final Parcelable.Creator<SitcomListResponse> CREATOR = new Creator<SitcomListResponse>() {

        public SitcomListResponse[] newArray(int size) {
            return new SitcomListResponse[size];
        }

        public SitcomListResponse createFromParcel(Parcel source) {
            return new SitcomListResponse(source);
        }
    };

    public SitcomListResponse() {
        super();
    }

    /**
     * No fields of its own are read; super(source) consumes everything the inherited writeToParcel
     * wrote.
     */
    public SitcomListResponse(Parcel source) {
        super(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
