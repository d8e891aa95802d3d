/*
 * Holds the list of periodic recording tasks from the QueryPeriodPVRResp reply and carries it
 * through a Parcel. The superclass data is written and read first, then the task list, so the
 * Parcel constructor must read in the same order that writeToParcel writes.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.PeriodPvrTask;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "QueryPeriodPVRResp")
public class QueryPeriodPVRResponse extends BaseResponse implements Parcelable {

    /**
     * task list.
     */
    @ElementList(name = "tasklist", required = false)
    private List<PeriodPvrTask> taskList;

    /**
     * May return null, because the tasklist element is optional and the field has no default
     * value.
     */
    public List<PeriodPvrTask> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<PeriodPvrTask> taskList) {
        this.taskList = taskList;
    }

    public static final Parcelable.Creator<QueryPeriodPVRResponse> CREATOR = new Creator<QueryPeriodPVRResponse>() {

        public QueryPeriodPVRResponse[] newArray(int size) {
            return new QueryPeriodPVRResponse[size];
        }

        public QueryPeriodPVRResponse createFromParcel(Parcel source) {
            return new QueryPeriodPVRResponse(source);
        }
    };

    public QueryPeriodPVRResponse(){
        super();
    }

    public QueryPeriodPVRResponse(Parcel source){
        super(source);
        // readArrayList rebuilds each element with the PeriodPvrTask class loader, and a list that
        // was written as null comes back as null.
        this.taskList = source.readArrayList(PeriodPvrTask.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.taskList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
