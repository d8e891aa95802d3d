/*
 * Empty LogoutResp reply whose content lives entirely in BaseErrorResponse. Unknown elements are
 * ignored because the root is not strict.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

@Root(name = "LogoutResp", strict = false)
public class LogoutResponse extends BaseErrorResponse implements Parcelable {
    
    public LogoutResponse() {
        super();
    }

    /**
     * @param in
     */
    public LogoutResponse(Parcel in) {
        // Reads no fields of its own. writeToParcel is inherited, so the Parcel layout belongs to
        // the base class alone.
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
     * Parcelable creator for LogoutResponse
     */
    public static final Parcelable.Creator<LogoutResponse> CREATOR = new Parcelable.Creator<LogoutResponse>() {

        public LogoutResponse[] newArray(int size) {
            return new LogoutResponse[size];
        }

        public LogoutResponse createFromParcel(Parcel in) {
            // Returns this concrete type so unparceling keeps it distinct from other
            // BaseErrorResponse subclasses.
            return new LogoutResponse(in);
        }
    };
}
