/*
 * XML and parcel model for the DeletePVRResp reply, adding nothing to the inherited return code
 * and message.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

/**
 * Non-strict, so extra child elements in the reply are ignored.
 */
@Root (name = "DeletePVRResp", strict = false)
public class DeletePVRResponse extends BaseActionResponse {
	
	public DeletePVRResponse(){
	    
	}
	
	// Delegates fully to BaseActionResponse, which reads memType, retcode and retmsg in that
	// order.
	public DeletePVRResponse(Parcel source) {
        super(source);
    }
	
	public static final Parcelable.Creator<DeletePVRResponse> CREATOR = new Parcelable.Creator<DeletePVRResponse>(){

        @Override
        public DeletePVRResponse[] newArray(int size) {
            return new DeletePVRResponse[size];
        }

        @Override
        public DeletePVRResponse createFromParcel(Parcel source) {
            return new DeletePVRResponse(source);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
