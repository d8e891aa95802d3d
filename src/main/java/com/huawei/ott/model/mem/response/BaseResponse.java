/*
 * Root of these response models. It keeps a type tag and an optional checksum, and it defines the
 * start of the parcel layout. Every subclass extends that layout by calling super first.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;

public class BaseResponse implements Parcelable {

    /**
     * This field is set from code rather than mapped from XML, and it is the only field this class
     * writes to a parcel.
     */
    protected String memType = null;
    
    @Element(name = "checksum", required = false)
    private String checksum;
    
    public BaseResponse(){}    
    
    public BaseResponse(Parcel source){
        // Reads only memType; subclass constructors continue reading from the same parcel position
        // after this call.
        memType = source.readString();
    }
    
    public static final Parcelable.Creator<BaseResponse> CREATOR = new Parcelable.Creator<BaseResponse>(){

        @Override
        public BaseResponse[] newArray(int size) {
            return new BaseResponse[size];
        }

        @Override
        public BaseResponse createFromParcel(Parcel source) {
            return new BaseResponse(source);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // checksum is not written, so a copy rebuilt from a parcel has a null checksum.
        dest.writeString(memType);
    }    
    
    /**
     * <p>供需要dom解析的响应重写，默认不做处理</p>
     */
    public void domParseXml(byte[] xmlData){
        
    }

    
    /**
     * 获取mem类型
     * @return
     */
    public String getMemType() {
        return memType;
    }
    
    /**
     * 设置mem类型
     */
    public void setMemType(String memType) {
        this.memType = memType;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }
    
}
