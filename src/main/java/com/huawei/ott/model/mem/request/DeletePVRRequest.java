/*
 * Carries the fields of a PVR deletion request that Simple XML writes under a DeletePVRReq
 * element: a PVR ID, a status filter, a set-top-box PVR ID and a type, all optional. The status
 * can be set directly or derived by setRecordType from a choice of PVR states. Through the
 * Parcelable methods, the base fields come first, followed by the four values in a fixed order
 * shared by the Parcel constructor and writeToParcel.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.response.PVRState;

import java.util.Arrays;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * delete own pvr.
 */
@Root(name = "DeletePVRReq")
public class DeletePVRRequest extends BaseRequest implements Parcelable {

    @Element(name = "pvrId", required = false)
    private String pvrId;

    /**
     * This is a state string produced by PVRState.getStateList when setRecordType is used, or any
     * string given to setStatus.
     */
    @Element(name = "status", required = false)
    private String status;

    @Element(name = "stbPvrId", required = false)
    private String stbPvrId;

    /**
     * type is a boxed Integer, so it can remain null and be omitted from the request.
     */
    @Element(name = "type", required = false)
    private Integer type;

    /**
     * Only the PVR ID is set here; the status, set-top-box ID and type stay null.
     */
    public DeletePVRRequest(final String pvrId) {
        super();
        this.pvrId = pvrId;
    }

    public String getPvrId() {
        return pvrId;
    }

    public void setPvrId(final String pvrId) {
        this.pvrId = pvrId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    public String getStbPvrId() {
        return stbPvrId;
    }

    public void setStbPvrId(final String stbPvrId) {
        this.stbPvrId = stbPvrId;
    }

    public int getType() {
        return type;
    }

    public void setType(final int type) {
        this.type = type;
    }

    public DeletePVRRequest() {
        super();
    }

    public DeletePVRRequest(final Parcel in) {
        super(in);
        this.pvrId = in.readString();
        this.status = in.readString();
        this.stbPvrId = in.readString();
        // readValue restores a null type as null, matching writeValue in writeToParcel.
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Picks the states placed in the status field. With true, only NOT_RECORDED is passed to
     * getStateList; with false, RECORDED, RECORDING_FAILED and RECORDING are passed in that order.
     * The result replaces any status set earlier.
     */
    public void setRecordType(final boolean isComplexPVR) {
        final String pvrStatus;
        if (isComplexPVR) {
            pvrStatus = PVRState.getStateList(Arrays.asList(PVRState.NOT_RECORDED));
        } else {
            pvrStatus = PVRState.getStateList(Arrays.asList(PVRState.RECORDED, PVRState.RECORDING_FAILED, PVRState.RECORDING));
        }
        this.status = pvrStatus;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.pvrId);
        dest.writeString(this.status);
        dest.writeString(this.stbPvrId);
        dest.writeValue(this.type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DeletePVRRequest> CREATOR = new Parcelable.Creator<DeletePVRRequest>() {

        @Override
        public DeletePVRRequest[] newArray(final int size) {
            return new DeletePVRRequest[size];
        }

        @Override
        public DeletePVRRequest createFromParcel(final Parcel in) {
            return new DeletePVRRequest(in);
        }
    };
}
