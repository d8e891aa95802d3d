/*
 * Describes an operation on a PeriodPvrTask: a required action string, an optional task and three
 * optional integer settings, mapped by Simple XML to a PeriodPVRMgmtReq root and passable as a
 * Parcelable. writeToParcel and the parcel constructor must keep the same field order after the
 * base class's data. CREATOR hands each incoming parcel to that constructor.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.PeriodPvrTask;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 
 * Peiod PVR request
 * 
 */

@Root(name = "PeriodPVRMgmtReq", strict = true)
public class PeriodPVRMgmtRequest extends BaseRequest implements Parcelable {
    
    /**
     * Required. Because the root is strict, incoming XML with an element not mapped here fails to
     * read instead of being skipped.
     */
    @Element(name = "action", required = true)
    private String action;
    
    /**
     * A nested object serialized as a task child element, and left out of the XML when null.
     */
    @Element(name = "task", required = false)
    private PeriodPvrTask periodPvrTask;
    
    @Element(name = "programSerialEnable", required = false)
    private Integer programSerialEnable;
    
    @Element(name = "checkExist", required = false)
    private Integer checkExist;
    
    @Element(name = "strategyType", required = false)
    private Integer strategyType;
    
    public PeriodPVRMgmtRequest() {
    }
    
    /**
     * Leaves checkExist and strategyType null, so they are omitted from the XML until their
     * setters are called.
     */
    public PeriodPVRMgmtRequest(String action,
            PeriodPvrTask periodPvrTask, Integer programSerialEnable) {
        super();
        this.action = action;
        this.periodPvrTask = periodPvrTask;
        this.programSerialEnable = programSerialEnable;
    }
    
    public String getAction() {
        return action;
    }
    
    public void setAction(String action) {
        this.action = action;
    }
    
    public PeriodPvrTask getPeriodPvrTask() {
        return periodPvrTask;
    }
    
    public void setPeriodPvrTask(PeriodPvrTask periodPvrTask) {
        this.periodPvrTask = periodPvrTask;
    }
    
    public Integer getProgramSerialEnable() {
        return programSerialEnable;
    }
    
    public void setProgramSerialEnable(Integer programSerialEnable) {
        this.programSerialEnable = programSerialEnable;
    }
    
    public Integer getCheckExist() {
        return checkExist;
    }

    public void setCheckExist(Integer checkExist) {
        this.checkExist = checkExist;
    }
    
    public Integer getStrategyType() {
        return strategyType;
    }

    public void setStrategyType(Integer strategyType) {
        this.strategyType = strategyType;
    }

    public PeriodPVRMgmtRequest(Parcel in) {
        super(in);
        this.action = in.readString();
        // readParcelable uses PeriodPvrTask's class loader to instantiate the task and returns
        // null when null was written.
        this.periodPvrTask = in.readParcelable(PeriodPvrTask.class.getClassLoader());
        this.programSerialEnable = (Integer) in.readValue(Integer.class.getClassLoader());
        this.checkExist = (Integer) in.readValue(Integer.class.getClassLoader());
        this.strategyType = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(action);
        // writeParcelable records the object's class name ahead of its data and also accepts a
        // null task, which the matching readParcelable restores as null.
        out.writeParcelable(periodPvrTask, flags);
        out.writeValue(programSerialEnable);
        out.writeValue(checkExist);
        out.writeValue(strategyType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PeriodPVRMgmtRequest> CREATOR
            = new Parcelable.Creator<PeriodPVRMgmtRequest>() {
        @Override
        public PeriodPVRMgmtRequest[] newArray(int size) {
            return new PeriodPVRMgmtRequest[size];
        }

        @Override
        public PeriodPVRMgmtRequest createFromParcel(Parcel source) {
            return new PeriodPVRMgmtRequest(source);
        }
    };
}
