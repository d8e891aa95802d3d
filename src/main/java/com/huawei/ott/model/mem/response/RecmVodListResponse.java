/*
 * Binds the RecmVodListResp root element to the structure of VodListResponse and adds no fields of
 * its own.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

/**
 * 
 * <RecmVodListResp>
 * 
 */
@Root(name = "RecmVodListResp")
public class RecmVodListResponse extends VodListResponse implements Parcelable {

    public static final Parcelable.Creator<RecmVodListResponse> CREATOR = new Creator<RecmVodListResponse>() {

        public RecmVodListResponse[] newArray(int size) {
            return new RecmVodListResponse[size];
        }

        public RecmVodListResponse createFromParcel(Parcel source) {
            return new RecmVodListResponse(source);
        }
    };

    public RecmVodListResponse() {
        super();
    }

    /**
     * There are no fields here and no writeToParcel override, so the inherited writer and
     * super(source) together cover the whole Parcel content.
     */
    public RecmVodListResponse(Parcel source) {
        super(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
