/*
 * Carries the id of one profile as the DelProfileReq XML body and moves it through Android parcels
 * after the BaseRequest state.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;
import com.huawei.ott.model.mem.node.*;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Middleware bean, read and written with simple-xml.
 */
@Root(name = "DelProfileReq", strict = false)
public class DelProfileRequest extends BaseRequest implements Parcelable {

    /**
     * Optional on both sides: with a null id the element is left out when writing, and a missing
     * element reads as null.
     */
    @Element(name = "id", required = false)
    private String id;

    public DelProfileRequest() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    protected DelProfileRequest(Parcel source) {
        // The base class must read first because writeToParcel writes its state before the id.
        super(source);
        id = (String) source.readValue(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(id);
    }

    /**
     * Used by Android to rebuild the request from a parcel; newArray only allocates, leaving each
     * slot null.
     */
    public static final Parcelable.Creator<DelProfileRequest> CREATOR = new Parcelable.Creator<DelProfileRequest>() {
        @Override
        public DelProfileRequest createFromParcel(Parcel source) {
            return new DelProfileRequest(source);
        }

        @Override
        public DelProfileRequest[] newArray(int size) {
            return new DelProfileRequest[size];
        }
    };
}
