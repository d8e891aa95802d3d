/*
 * Reply bean for a bill query. It holds the optional billlist from the QueryBillResp element on
 * top of the parent action response. The parcel carries the parent's fields followed by the list,
 * read back in the same order.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.huawei.ott.model.mem.node.*;
import java.util.List;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Middleware bean, read and written with simple-xml.
 */
@Root(name = "QueryBillResp", strict = false)
public class QueryBillResponse extends BaseActionResponse implements Parcelable {

    /**
     * Parsed from billlist; null, not empty, when the element is missing.
     */
    @ElementList(name = "billlist", required = false)
    private List<Bill> billlist;

    public QueryBillResponse() {
    }

    public List<Bill> getBilllist() {
        return billlist;
    }

    public void setBilllist(List<Bill> billlist) {
        this.billlist = billlist;
    }

    @SuppressWarnings("unchecked")
    protected QueryBillResponse(Parcel source) {
        super(source);
        // writeValue stored the list with each Bill written by writeValue, so Bill must be a type
        // Parcel can write. The class loader given here rebuilds the elements.
        billlist = (List<Bill>) source.readValue(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must come after the parent's write so that the constructor's read order matches.
        dest.writeValue(billlist);
    }

    public static final Parcelable.Creator<QueryBillResponse> CREATOR = new Parcelable.Creator<QueryBillResponse>() {
        @Override
        public QueryBillResponse createFromParcel(Parcel source) {
            return new QueryBillResponse(source);
        }

        @Override
        public QueryBillResponse[] newArray(int size) {
            return new QueryBillResponse[size];
        }
    };
}
