/*
 * Reply to a profile modification, carrying only the data of BaseErrorResponse plus named result
 * codes. Parsing skips unknown elements, and Parcel handling is left wholly to the base class.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

@Root(name = "ModifyProfileResp", strict = false)
public class ModifyProfileResponse extends BaseErrorResponse implements Parcelable {
    
    /**
     * Boxed result codes with names for the values 0, 1, 2 and 4. When checking a boxed code
     * against them, use equals, since == on Integer compares object identity.
     */
    public static final Integer SUCCESS = 0;
    public static final Integer INVALID_PARAMETER = 1;
    public static final Integer SYSTEM_ERROR = 2;
    public static final Integer PROFILE_DOES_NOT_EXIST = 4;

    public ModifyProfileResponse() {
        super();
    }

    /**
     * @param in
     */
    public ModifyProfileResponse(Parcel in) {
        // Adds no fields, so reading the base data is the whole of unparceling.
        super(in);
    }

    /* (non-Javadoc)
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable creator for ModifyProfileResponse
     */
    public static final Parcelable.Creator<ModifyProfileResponse> CREATOR = new Parcelable.Creator<ModifyProfileResponse>() {

        public ModifyProfileResponse[] newArray(int size) {
            return new ModifyProfileResponse[size];
        }

        public ModifyProfileResponse createFromParcel(Parcel in) {
            return new ModifyProfileResponse(in);
        }
    };
}
