/*
 * Represents a request to delete a periodic PVR, serialized by Simple XML under a DeleteSubPVRReq
 * element with a required period PVR ID and an optional status and ID type. The Parcelable methods
 * write and read the base fields, then the ID, status and ID type in the same order.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * delete PeriodPvr
 */
@Root(name = "DeleteSubPVRReq")
public class DeleteSubPVRRequest extends BaseRequest implements Parcelable {

    /**
     * The field is marked required in the XML mapping, yet the no-arg and Parcel paths can leave
     * it null until setPeriodPVRId is called.
     */
    @Element(name = "periodPVRId", required = true)
    private String periodPVRId;

    @Element(name = "status", required = false)
    private String status;
    
    /**
     * idType is a primitive int, so it cannot be null; it defaults to 0 whenever the caller does
     * not set it.
     */
    @Element(name = "idType", required = false)
    private int idType;

    public DeleteSubPVRRequest(final String periodPVRId) {
        super();
        this.periodPVRId = periodPVRId;
    }

    public String getPeriodPVRId() {
        return periodPVRId;
    }

    public void setPeriodPVRId(final String periodPVRId) {
        this.periodPVRId = periodPVRId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    public int getIdType() {
        return idType;
    }

    public void setIdType(final int idType) {
        this.idType = idType;
    }

    public DeleteSubPVRRequest() {
        super();
    }

    /**
     * The read order of ID, status and then idType must mirror writeToParcel.
     */
    public DeleteSubPVRRequest(final Parcel in) {
        super(in);
        this.periodPVRId = in.readString();
        this.status = in.readString();
        this.idType = in.readInt();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.periodPVRId);
        dest.writeString(this.status);
        dest.writeInt(this.idType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DeleteSubPVRRequest> CREATOR = new Parcelable.Creator<DeleteSubPVRRequest>() {

        @Override
        public DeleteSubPVRRequest[] newArray(final int size) {
            return new DeleteSubPVRRequest[size];
        }

        @Override
        public DeleteSubPVRRequest createFromParcel(final Parcel in) {
            return new DeleteSubPVRRequest(in);
        }
    };
}
