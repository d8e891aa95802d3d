/*
 * Carries the list of Ppv entries from a QueryPPVResp reply and parcels it after the base-class
 * fields. The list is written with writeList and read back with readArrayList using the Ppv class
 * loader, so each element must be a value Parcel can write.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.Ppv;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "QueryPPVResp")
public class QueryPPVResponse extends BaseResponse implements Parcelable {

    @ElementList(name = "ppvlist", required = false)
    private List<Ppv> ppvlist;

    public List<Ppv> getPpvlist() {
        return ppvlist;
    }

    public void setPpvlist(List<Ppv> ppvlist) {
        this.ppvlist = ppvlist;
    }

    public QueryPPVResponse() {
        super();
    }

    public QueryPPVResponse(Parcel in) {
        super(in);
        // The Ppv class loader lets the parcel recreate the Ppv elements; a list written as null
        // reads back as null.
        ppvlist = in.readArrayList(Ppv.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(ppvlist);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<QueryPPVResponse> CREATOR = new Parcelable.Creator<QueryPPVResponse>() {
        public QueryPPVResponse createFromParcel(Parcel in) {
            return new QueryPPVResponse(in);
        }

        public QueryPPVResponse[] newArray(int size) {
            return new QueryPPVResponse[size];
        }
    };
}
