/*
 * Carries a PVR id and an end time as UpdatePVRReq XML and as a Parcelable. Both fields are
 * optional and stay null with the no-arg constructor. The Parcel constructor reads them back in
 * the order writeToParcel writes them, after BaseRequest's fields.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "UpdatePVRReq")
public class UpdatePVRRequest extends BaseRequest implements Parcelable {

    /**
     * @return the pvrId
     */
    public String getPvrId() {
        return pvrId;
    }

    /**
     * @param pvrId
     *            the pvrId to set
     */
    public void setPvrId(String pvrId) {
        this.pvrId = pvrId;
    }

    /**
     * @return the endTime
     */
    public String getEndTime() {
        return endTime;
    }

    /**
     * @param endTime
     *            the endTime to set
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * No name is given, so Simple XML names each element after its field.
     */
    @Element(required = false)
    String pvrId;

    @Element(required = false)
    String endTime;

    public UpdatePVRRequest(String pvrId, String endTime) {
        this.pvrId = pvrId;
        this.endTime = endTime;
    }

    public UpdatePVRRequest() {

    }

    /**
     * Must read pvrId and then endTime, mirroring writeToParcel. Both are strings, so swapping the
     * order on one side would swap the two values without any error.
     */
    public UpdatePVRRequest(Parcel in) {
        super(in);
        this.pvrId = in.readString();
        this.endTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Base fields are written first to match super(in) in the Parcel constructor.
        super.writeToParcel(out, flags);

        out.writeString(pvrId);
        out.writeString(endTime);
    }

    public static final Creator<UpdatePVRRequest> CREATOR = new Creator<UpdatePVRRequest>() {
        public UpdatePVRRequest[] newArray(int size) {
            return new UpdatePVRRequest[size];
        }

        public UpdatePVRRequest createFromParcel(Parcel in) {
            return new UpdatePVRRequest(in);
        }
    };
}
