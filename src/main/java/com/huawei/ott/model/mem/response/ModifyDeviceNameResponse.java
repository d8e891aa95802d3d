/*
 * Reply to a device name change that carries no fields beyond BaseActionResponse. The non-strict
 * root lets unknown elements through, and its Parcel data belongs entirely to the base class.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

@Root(name = "ModifyDeviceNameResp", strict = false)
public class ModifyDeviceNameResponse extends BaseActionResponse implements Parcelable {

    public ModifyDeviceNameResponse() {
        super();
    }

    /**
     * @param in
     */
    public ModifyDeviceNameResponse(Parcel in) {
        // Reads only base data. This matches the inherited writeToParcel because the class adds
        // nothing to it.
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
     * Parcelable creator for ModifyDeviceNameResponse
     */
    public static final Parcelable.Creator<ModifyDeviceNameResponse> CREATOR = new Parcelable.Creator<ModifyDeviceNameResponse>() {

        public ModifyDeviceNameResponse[] newArray(int size) {
            return new ModifyDeviceNameResponse[size];
        }

        public ModifyDeviceNameResponse createFromParcel(Parcel in) {
            // CREATOR is what Parcel looks up to rebuild this exact type rather than the base
            // class.
            return new ModifyDeviceNameResponse(in);
        }
    };
}
