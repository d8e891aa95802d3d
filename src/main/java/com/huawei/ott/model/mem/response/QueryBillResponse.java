package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.huawei.ott.model.mem.node.*;
import org.simpleframework.xml.Root;

/**
 * Middleware bean, read and written with simple-xml.
 */
@Root(name = "QueryBillResp", strict = false)
public class QueryBillResponse extends BaseActionResponse implements Parcelable {

    public QueryBillResponse() {
    }

    @SuppressWarnings("unchecked")
    protected QueryBillResponse(Parcel source) {
        super(source);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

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
