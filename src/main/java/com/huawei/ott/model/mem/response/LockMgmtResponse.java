/*
 * Holds the reply to a lock management request: an optional integer error code on top of
 * BaseActionResponse. It is parsed from a LockMgmtResp element and parcelled after the base data.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The root is strict by default, so an unknown child element makes parsing throw.
 */
@Root(name = "LockMgmtResp")
public class LockMgmtResponse extends BaseActionResponse implements Parcelable {

    /**
     * A primitive int, so an absent errorCode element leaves the value at 0.
     */
    @Element(name = "errorCode", required = false)
    private int lockMgmtErrorCode;

    /**
     * @return the errorCode
     */
    public int getErrorCode() {
        return lockMgmtErrorCode;
    }

    /**
     * @param errorCode the errorCode to set
     */
    public void setErrorCode(int errorCode) {
        this.lockMgmtErrorCode = errorCode;
    }

    public LockMgmtResponse() {
        super();
    }

    /**
     * @param in
     */
    public LockMgmtResponse(Parcel in) {
        super(in);
        // Read after the base data, mirroring writeToParcel, which writes the base data first and
        // this int last.
        this.lockMgmtErrorCode = in.readInt();
    }

    /* (non-Javadoc)
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /* (non-Javadoc)
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(lockMgmtErrorCode);
    }

    /**
     * Parcelable creator for LockMgmtResponse
     */
    public static final Parcelable.Creator<LockMgmtResponse> CREATOR = new Parcelable.Creator<LockMgmtResponse>() {

        public LockMgmtResponse[] newArray(int size) {
            return new LockMgmtResponse[size];
        }

        public LockMgmtResponse createFromParcel(Parcel in) {
            // Rebuilds the object through the Parcel constructor, so the base class restores its
            // part before the error code is read.
            return new LockMgmtResponse(in);
        }
    };
}
