/*
 * XML and parcel model for the CancelSubscribeResp reply. It carries only the inherited return
 * code and message, and parceling reuses BaseActionResponse.writeToParcel.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

/**
 * No strict setting is given, so Simple XML's default strict mapping applies and unknown child
 * elements make parsing fail.
 */
@Root(name = "CancelSubscribeResp")
public class CancelSubscribeResponse extends BaseActionResponse{
    
    public CancelSubscribeResponse (){}
    
    public CancelSubscribeResponse (Parcel source){
        super(source);
    }
    
    public static final Parcelable.Creator<CancelSubscribeResponse> CREATOR = new Parcelable.Creator<CancelSubscribeResponse>(){

        @Override
        public CancelSubscribeResponse[] newArray(int size) {
            return new CancelSubscribeResponse[size];
        }

        @Override
        public CancelSubscribeResponse createFromParcel(Parcel source) {
            return new CancelSubscribeResponse(source);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
