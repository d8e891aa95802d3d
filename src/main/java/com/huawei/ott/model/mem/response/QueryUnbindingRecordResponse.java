/*
 * Holds two string lists from a QueryUnbindingRecordResp reply, physical device ids and operation
 * times, on top of BaseActionResponse. Each list is parsed, stored, written and read on its own,
 * so nothing here keeps their lengths or positions in step. Parceling uses writeStringList and
 * readStringList, with device ids before operation times.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "QueryUnbindingRecordResp")
public class QueryUnbindingRecordResponse extends BaseActionResponse implements Parcelable {

    @ElementList(name = "physicalDeviceIds", required = false)
    private List<String> physicalDeviceIds;

    @ElementList(name = "operationTimes", required = false)
    private List<String> operationTimes;

    public List<String> getPhysicalDeviceIds() {
        return this.physicalDeviceIds;
    }

    public void setPhysicalDeviceIds(List<String> physicalDeviceIds) {
        this.physicalDeviceIds = physicalDeviceIds;
    }

    public List<String> getOperationTimes() {
        return this.operationTimes;
    }

    public void setOperationTimes(List<String> operationTimes) {
        this.operationTimes = operationTimes;
    }

    public QueryUnbindingRecordResponse() {
        super();
    }

    public QueryUnbindingRecordResponse(Parcel in) {
        super(in);
        // readStringList fills an existing list rather than returning one, so each field gets a
        // fresh empty ArrayList first; a list written as null therefore comes back empty, not
        // null.
        physicalDeviceIds = new ArrayList<String>();
        in.readStringList(physicalDeviceIds);
        operationTimes = new ArrayList<String>();
        in.readStringList(operationTimes);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The write order here fixes the read order in the Parcel constructor: device ids first,
        // then operation times.
        dest.writeStringList(physicalDeviceIds);
        dest.writeStringList(operationTimes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<QueryUnbindingRecordResponse> CREATOR = new Parcelable.Creator<QueryUnbindingRecordResponse>() {
        public QueryUnbindingRecordResponse createFromParcel(Parcel in) {
            return new QueryUnbindingRecordResponse(in);
        }

        public QueryUnbindingRecordResponse[] newArray(int size) {
            return new QueryUnbindingRecordResponse[size];
        }
    };
}
