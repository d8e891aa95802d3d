package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

/**
 * Represents the response of the AddProfile request.
 */
@Root(name = "AddProfileResp", strict = false)
public class AddProfileResponse extends BaseErrorResponse implements Parcelable {

    /**
     * Returns true if the return code reports that the profile already exists.
     *
     * @return true if the profile already exists, otherwise false
     */
    public boolean profileAlreadyExists() {
        // Only this one return code counts. Any other code, including success, gives false.
        return getRetCode() == 85983401L;
    }

    /**
     * Default constructor.
     */
    public AddProfileResponse() {
    }

    /**
     * Used to recreate {@link AddProfileResponse} object from {@link Parcel}.
     * @param source object stored in {@link Parcel}
     */
    public AddProfileResponse(Parcel source)
    {
        // There are no fields of its own, so writeToParcel is inherited and this reads exactly
        // what the parent wrote.
        super(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is declared here so that unparcelling yields this subclass rather than the parent
     * type.
     */
    public static final Parcelable.Creator<AddProfileResponse> CREATOR =
            new Parcelable.Creator<AddProfileResponse>() {

        @Override
        public AddProfileResponse[] newArray(int size) {
            return new AddProfileResponse[size];
        }

        @Override
        public AddProfileResponse createFromParcel(Parcel source) {
            return new AddProfileResponse(source);
        }
    };

}
