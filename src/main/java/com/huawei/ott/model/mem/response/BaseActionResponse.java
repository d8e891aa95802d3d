/*
 * Adds an optional return-message text to the return-code response and carries it through both XML
 * mapping and Android parceling.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;

public class BaseActionResponse extends BaseErrorResponse implements Parcelable {
    
    /**
     * This element is optional in the XML, so a response without a retmsg element leaves the field
     * null.
     */
    @Element(name = "retmsg", required = false)
    private String retmsg;
    
    public String getRetMsg() {
        return retmsg;
    }
    
    public void setRetMsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public BaseActionResponse(){}    
    
    /**
     * Reads the parent fields first and retmsg last, in the same order writeToParcel writes them.
     * Reordering either side would shift every field read after that point.
     */
    public BaseActionResponse(Parcel source){
        super(source);
        retmsg = source.readString();
    }
    
    public static final Parcelable.Creator<BaseActionResponse> CREATOR = new Parcelable.Creator<BaseActionResponse>(){

        @Override
        public BaseActionResponse[] newArray(int size) {
            return new BaseActionResponse[size];
        }

        @Override
        public BaseActionResponse createFromParcel(Parcel source) {
            return new BaseActionResponse(source);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields must go first because the Parcel constructor reads them first through
        // super(source).
        super.writeToParcel(dest, flags);
        dest.writeString(retmsg);
    }
    
}
