/*
 * Holds the playbilllist of PlayBill items from a QueryPlayBillResp reply and parcels it after the
 * base fields. The field name playBillList differs in case from the XML element "playbilllist";
 * the annotation's name, not the field name, decides the match. Read and write orders mirror each
 * other, so the CREATOR can rebuild the object.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.PlayBill;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "QueryPlayBillResp")
public class QueryPlayBillResponse extends BaseResponse implements Parcelable {

    @ElementList(name = "playbilllist", required = false)
    private List<PlayBill> playBillList;

    public List<PlayBill> getPlayBillList() {
        return this.playBillList;
    }

    public void setPlayBillList(List<PlayBill> playbilllist) {
        this.playBillList = playbilllist;
    }

    public QueryPlayBillResponse() {
        super();
    }

    public QueryPlayBillResponse(Parcel in) {
        super(in);
        // readArrayList uses the PlayBill class loader to recreate the elements, and returns null
        // when null was written.
        playBillList = in.readArrayList(PlayBill.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(playBillList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<QueryPlayBillResponse> CREATOR = new Parcelable.Creator<QueryPlayBillResponse>() {
        public QueryPlayBillResponse createFromParcel(Parcel in) {
            return new QueryPlayBillResponse(in);
        }

        public QueryPlayBillResponse[] newArray(int size) {
            return new QueryPlayBillResponse[size];
        }
    };
}
