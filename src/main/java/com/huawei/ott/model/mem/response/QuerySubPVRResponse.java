/*
 * Holds the recording task query reply: an optional total count and an optional list of PvrTask
 * entries. After the superclass data, writeToParcel writes the count and then the list, and the
 * Parcel constructor reads them back in that order.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.PvrTask;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "QuerySubPVRResp")
public class QuerySubPVRResponse extends BaseActionResponse implements Parcelable {
    
    /**
     * total nums.
     */
    @Element(name = "counttotal", required = false)
    private Integer counttotal;
    
    /**
     * task list.
     */
    @ElementList(name = "pvrlist", required = false)
    private List<PvrTask> pvrlist;

    /**
     * The getter and setter use a Pvr prefix, but they read and write the counttotal field.
     */
    public Integer getPvrCounttotal() {
        return counttotal;
    }

    public void setPvrCounttotal(Integer rt) {
        this.counttotal = rt;
    }
    
    public List<PvrTask> getPvrList() {
        return pvrlist;
    }

    public static final Parcelable.Creator<QuerySubPVRResponse> CREATOR = new Creator<QuerySubPVRResponse>() {

        public QuerySubPVRResponse[] newArray(int size) {
            return new QuerySubPVRResponse[size];
        }

        public QuerySubPVRResponse createFromParcel(Parcel source) {
            return new QuerySubPVRResponse(source);
        }
    };

    public QuerySubPVRResponse() {
        super();
    }

    public QuerySubPVRResponse(Parcel source) {
        super(source);
        // readValue matches the writeValue call in writeToParcel; unlike a readInt/writeInt pair,
        // it keeps a null count null across the Parcel instead of turning it into 0.
        this.counttotal = (Integer) source.readValue(Integer.class.getClassLoader());
        this.pvrlist = source.readArrayList(PvrTask.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.counttotal);
        dest.writeList(this.pvrlist);

    }

    @Override
    public int describeContents() {
        return 0;
    }
}
