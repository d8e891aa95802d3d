/*
 * XML and parcel model for the DeleteSubPVRResp reply, adding nothing to the inherited return code
 * and message.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

/**
 * No strict setting is given, so Simple XML's default strict mapping applies and an unknown child
 * element makes parsing fail.
 */
@Root(name = "DeleteSubPVRResp")
public class DeleteSubPVRResponse extends BaseActionResponse {
	
	public DeleteSubPVRResponse(){
	    
	}
	
	/**
	 * Reads the inherited fields in the order BaseActionResponse writes them.
	 */
	public DeleteSubPVRResponse(Parcel source) {
        super(source);
    }
	
	public static final Parcelable.Creator<DeleteSubPVRResponse> CREATOR = new Parcelable.Creator<DeleteSubPVRResponse>(){

        @Override
        public DeleteSubPVRResponse[] newArray(int size) {
            return new DeleteSubPVRResponse[size];
        }

        @Override
        public DeleteSubPVRResponse createFromParcel(Parcel source) {
            return new DeleteSubPVRResponse(source);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
