/*
 * Maps the FavoMgmtResp reply, which adds a numeric errorCode to the inherited return code and
 * message, and parcels that code last.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "FavoMgmtResp", strict=false)
public class FavoriteManagementResponse extends BaseActionResponse implements Parcelable {
    
    
    /**
     * Optional int, so a missing errorCode element reads as 0. getRetCode and this value come from
     * separate fields.
     */
    @Element(name = "errorCode", required = false)
    private int favoMgmtErrorCode;
    
    public int getErrorCode() {
        return favoMgmtErrorCode;
    }

    public void setErrorCode(int errorCode) {
        this.favoMgmtErrorCode = errorCode;
    }

    public FavoriteManagementResponse(){}    
    
    public FavoriteManagementResponse(Parcel source){
        super(source);
        // Read after the inherited fields, matching writeToParcel, which writes the int after
        // calling the parent.
        favoMgmtErrorCode = source.readInt();
    }
    
    public static final Parcelable.Creator<FavoriteManagementResponse> CREATOR = new Parcelable.Creator<FavoriteManagementResponse>(){

        @Override
        public FavoriteManagementResponse[] newArray(int size) {
            return new FavoriteManagementResponse[size];
        }

        @Override
        public FavoriteManagementResponse createFromParcel(Parcel source) {
            return new FavoriteManagementResponse(source);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(favoMgmtErrorCode);
    }
    
}
