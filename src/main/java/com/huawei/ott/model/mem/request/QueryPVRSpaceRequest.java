/*
 * Carries one int type as the QueryPVRSpaceReq XML body and passes it through Android parcels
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
@Root(name = "QueryPVRSpaceReq", strict = false)
public class QueryPVRSpaceRequest extends BaseRequest implements Parcelable {

    /**
     * No constructor sets this, so it stays 0 until setType is called, and it is written to XML
     * even then.
     */
    @Element(name = "type", required = false)
    private int type;

    public QueryPVRSpaceRequest() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    protected QueryPVRSpaceRequest(Parcel source) {
        super(source);
        // Read after the base state to match writeToParcel; the cast unboxes the Integer written
        // by writeValue.
        type = (Integer) source.readValue(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(type);
    }

    public static final Parcelable.Creator<QueryPVRSpaceRequest> CREATOR = new Parcelable.Creator<QueryPVRSpaceRequest>() {
        @Override
        public QueryPVRSpaceRequest createFromParcel(Parcel source) {
            return new QueryPVRSpaceRequest(source);
        }

        @Override
        public QueryPVRSpaceRequest[] newArray(int size) {
            return new QueryPVRSpaceRequest[size];
        }
    };
}
