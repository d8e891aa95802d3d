/*
 * Reply type for the ReplaceProductResp root. strict = false makes Simple XML ignore elements and
 * attributes with no matching field, and all content and parceling come from BaseActionResponse.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

@Root(name = "ReplaceProductResp",strict = false)
public class ReplaceProductResponse extends BaseActionResponse{

    /**
     * Rebuilds instances through the Parcel constructor below and allocates typed arrays for the
     * Parcel.
     */
    public static final Parcelable.Creator<ReplaceProductResponse> CREATOR = new Creator<ReplaceProductResponse>() {

        @Override
        public ReplaceProductResponse[] newArray(int size) {
            return new ReplaceProductResponse[size];
        }

        @Override
        public ReplaceProductResponse createFromParcel(Parcel source) {
            return new ReplaceProductResponse(source);
        }

    };
    
    public ReplaceProductResponse() {
        super();
    }

    public ReplaceProductResponse(Parcel source) {
        super(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
