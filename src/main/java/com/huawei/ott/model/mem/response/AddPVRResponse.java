/*
 * Holds the reply to an add-PVR request, read from an AddPVRResp XML element by Simple XML, and
 * passes it between Android components as a Parcelable. The parent's data is written and read
 * first, then pvrId, and the Parcel constructor must read in exactly the order writeToParcel
 * writes.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "AddPVRResp", strict = false)
public class AddPVRResponse extends BaseActionResponse implements Parcelable {
    
    /**
     * Left null when the reply has no pvrId element, since the element is optional.
     */
    @Element(required = false)
    private String pvrId;
    
    public String getPvrId() {
        return pvrId;
    }

    public void setPvrId(String pvrId) {
        this.pvrId = pvrId;
    }

    public AddPVRResponse(){
        
    }
    public AddPVRResponse(Parcel source) {
        super(source);
        pvrId = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(pvrId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    
    public static final Parcelable.Creator<AddPVRResponse> CREATOR = new Parcelable.Creator<AddPVRResponse>() {
        
        @Override
        public AddPVRResponse[] newArray(int size) {
            return new AddPVRResponse[size];
        }
        
        @Override
        public AddPVRResponse createFromParcel(Parcel source) {
            return new AddPVRResponse(source);
        }
        
    };
    
}
