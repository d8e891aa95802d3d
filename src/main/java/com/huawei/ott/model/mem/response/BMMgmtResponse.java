/*
 * Reply bean for bookmark management. It adds one optional errorcode element to the result fields
 * of its parent action response. In the parcel, the parent's fields come first and errorCode comes
 * after them, so the constructor and writeToParcel stay in step.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.huawei.ott.model.mem.node.*;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Middleware bean, read and written with simple-xml.
 */
@Root(name = "BookmarkManagementResp", strict = false)
public class BMMgmtResponse extends BaseActionResponse implements Parcelable {

    /**
     * A primitive long, so when the element is absent the value stays 0.
     */
    @Element(name = "errorcode", required = false)
    private long errorCode;

    public BMMgmtResponse() {
    }

    public long getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(long errorCode) {
        this.errorCode = errorCode;
    }

    @SuppressWarnings("unchecked")
    protected BMMgmtResponse(Parcel source) {
        super(source);
        // writeValue boxed the long as a Long, so the value read back is a Long and unboxes into
        // the field.
        errorCode = (Long) source.readValue(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay after super.writeToParcel so that the read order in the parcel constructor
        // matches.
        dest.writeValue(errorCode);
    }

    public static final Parcelable.Creator<BMMgmtResponse> CREATOR = new Parcelable.Creator<BMMgmtResponse>() {
        @Override
        public BMMgmtResponse createFromParcel(Parcel source) {
            return new BMMgmtResponse(source);
        }

        @Override
        public BMMgmtResponse[] newArray(int size) {
            return new BMMgmtResponse[size];
        }
    };
}
