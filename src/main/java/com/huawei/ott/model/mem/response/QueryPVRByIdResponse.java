/*
 * Wraps the pvrlist of PvrTask entries from a QueryPVRByIdResp reply on top of BaseActionResponse
 * and parcels it. Simple XML fills the list when the element is present. writeToParcel and the
 * Parcel constructor move the base fields first and the list second, and the CREATOR pairs with
 * that constructor to rebuild instances.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.PvrTask;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "QueryPVRByIdResp")
public class QueryPVRByIdResponse extends BaseActionResponse implements Parcelable {

    @ElementList(name = "pvrlist", required = false)
    private List<PvrTask> pvrlist;

    /**
     * The accessor names differ from both the field and the XML element; only the annotation ties
     * the field to "pvrlist".
     */
    public List<PvrTask> getQueryPvrlist() {
        return this.pvrlist;
    }

    public void setQueryPvrlist(List<PvrTask> pvrlist) {
        this.pvrlist = pvrlist;
    }

    public QueryPVRByIdResponse() {
        super();
    }

    public QueryPVRByIdResponse(Parcel in) {
        super(in);
        pvrlist = in.readArrayList(PvrTask.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(pvrlist);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<QueryPVRByIdResponse> CREATOR = new Parcelable.Creator<QueryPVRByIdResponse>() {
        public QueryPVRByIdResponse createFromParcel(Parcel in) {
            return new QueryPVRByIdResponse(in);
        }

        public QueryPVRByIdResponse[] newArray(int size) {
            return new QueryPVRByIdResponse[size];
        }
    };
}
