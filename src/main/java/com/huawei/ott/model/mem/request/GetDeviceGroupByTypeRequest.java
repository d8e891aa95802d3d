/*
 * Carries a terminal type string as the GetDeviceGroupByTypeReq XML body, written under the
 * element name terminaltype, and moves it through Android parcels after the BaseRequest state.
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
@Root(name = "GetDeviceGroupByTypeReq", strict = false)
public class GetDeviceGroupByTypeRequest extends BaseRequest implements Parcelable {

    /**
     * A null value leaves the element out of the written XML; input with no such element leaves it
     * null, and other unknown elements are skipped since the root is not strict.
     */
    @Element(name = "terminaltype", required = false)
    private String terminalType;

    public GetDeviceGroupByTypeRequest() {
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    @SuppressWarnings("unchecked")
    protected GetDeviceGroupByTypeRequest(Parcel source) {
        super(source);
        // Read after the base state to match the order writeToParcel uses.
        terminalType = (String) source.readValue(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(terminalType);
    }

    public static final Parcelable.Creator<GetDeviceGroupByTypeRequest> CREATOR = new Parcelable.Creator<GetDeviceGroupByTypeRequest>() {
        @Override
        public GetDeviceGroupByTypeRequest createFromParcel(Parcel source) {
            return new GetDeviceGroupByTypeRequest(source);
        }

        @Override
        public GetDeviceGroupByTypeRequest[] newArray(int size) {
            return new GetDeviceGroupByTypeRequest[size];
        }
    };
}
