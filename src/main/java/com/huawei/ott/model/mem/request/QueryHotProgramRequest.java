/*
 * Request body for the hot-program query, carrying a page size and a start offset. Simple XML
 * writes them as the count and offset elements, and the Parcelable methods carry them between
 * Android components. Both fields are primitive ints, so the no-argument constructor leaves them
 * at 0 rather than absent.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Query and return hot programs information
 * 
 */
@Root(name = "QueryHotProgramReq")
public class QueryHotProgramRequest extends BaseRequest implements Parcelable {

    @Element(name = "count", required = true)
    private int hotProgramCount;

    @Element(name = "offset", required = true)
    private int hotProgramOffset;

    public QueryHotProgramRequest(int count, int offset) {
        super();
        this.hotProgramCount = count;
        this.hotProgramOffset = offset;
    }

    public QueryHotProgramRequest() {
        super();
    }

    /**
     * Reads the base fields first, then count and offset, in the exact order writeToParcel writes
     * them; reordering either side would mix up the two values.
     */
    public QueryHotProgramRequest(Parcel in) {
        super(in);
        this.hotProgramCount = in.readInt();
        this.hotProgramOffset = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(hotProgramCount);
        dest.writeInt(hotProgramOffset);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<QueryHotProgramRequest> CREATOR = new Parcelable.Creator<QueryHotProgramRequest>() {
        @Override
        public QueryHotProgramRequest[] newArray(int size) {
            return new QueryHotProgramRequest[size];
        }

        @Override
        public QueryHotProgramRequest createFromParcel(Parcel in) {
            return new QueryHotProgramRequest(in);
        }
    };

}
