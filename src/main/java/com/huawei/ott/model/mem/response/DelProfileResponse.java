/*
 * Maps the DelProfileResp reply, which adds nothing to the return code, and defines codes to
 * compare with getRetCode. Its int SUCCESS hides the parent's long SUCCESS; both are 0, and
 * isSuccess keeps using the parent's. A hex retcode such as "0x05200022" parses to the value of
 * the last constant.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

@Root(name = "DelProfileResp", strict = false)
public class DelProfileResponse extends BaseErrorResponse implements Parcelable{
    
    /**
     * 0-成功
     */
    public static final int SUCCESS = 0;
    /**
     * 1-非法输入参数
     */
    public static final int INVALID_PARAMETERS = 1;
    
    /**
     *  2-系统错误
     */
    public static final int SYSTEM_ERROR = 2;  
    
    /***************
     * 不可删除当前手机正在使用的profile
     */
    public static final int CURRENT_PROFILE_CANNOT_DELETE_ITSELF  = 0x05200022;
    
    public DelProfileResponse(){}    
    
    /**
     * Adds no fields, so it reads exactly what BaseErrorResponse wrote: memType, then retcode.
     */
    public DelProfileResponse(Parcel source){
        super(source);
    }
    
    public static final Parcelable.Creator<DelProfileResponse> CREATOR = new Parcelable.Creator<DelProfileResponse>(){

        @Override
        public DelProfileResponse[] newArray(int size) {
            return new DelProfileResponse[size];
        }

        @Override
        public DelProfileResponse createFromParcel(Parcel source) {
            return new DelProfileResponse(source);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    
}
