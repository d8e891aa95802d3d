/*
 * Holds the raw return code from an XML response and turns it into a number for success checks. In
 * a parcel, the code follows the base fields.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import org.simpleframework.xml.Element;

public class BaseErrorResponse extends BaseResponse implements Parcelable {
    public static final long SUCCESS = 0;
    
    /**
     * Kept as text because the code may arrive in decimal or as 0x-prefixed hex. getRetCode parses
     * it again on every call.
     */
    @Element(name = "retcode", required = true)
    private String retcode;
    
    /**
     * Success means the parsed code equals 0, so a null retcode also counts as success.
     */
    public boolean isSuccess() {
        return (getRetCode() == SUCCESS);
    }
    
    /**
     * For example, "0x1A" or "0X1A" gives 26, "26" gives 26, and null gives 0. Non-numeric text,
     * or a value beyond the long range, throws NumberFormatException. Locale.US keeps the prefix
     * check independent of the device locale.
     */
    public long getRetCode() {
        Long ret = 0L;
        if (retcode != null) {
            if (retcode.toLowerCase(Locale.US).startsWith("0x")) {
                ret = Long.parseLong(retcode.substring(2), 16);
            }
            else {
                ret = Long.parseLong(retcode);
            }
        }
        
        return ret;
    }

    public void setRetCode(String retcode) {
        this.retcode = retcode;
    }
    
    public BaseErrorResponse(){}    
    
    public BaseErrorResponse(Parcel source){
        super(source);
        retcode = source.readString();
    }
    
    public static final Parcelable.Creator<BaseErrorResponse> CREATOR = new Parcelable.Creator<BaseErrorResponse>(){

        @Override
        public BaseErrorResponse[] newArray(int size) {
            return new BaseErrorResponse[size];
        }

        @Override
        public BaseErrorResponse createFromParcel(Parcel source) {
            return new BaseErrorResponse(source);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(retcode);
    }
}
