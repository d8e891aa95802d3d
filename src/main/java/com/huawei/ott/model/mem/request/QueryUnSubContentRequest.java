package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.ContentType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * A subscribed media program is the minimum charging unit that allows users to
 * perform unsubscription. A subscribed media program may have associated child
 * media programs. Query the unsubscribed media programs and return the
 * queried result.
 */

@Root(name = "QueryUnSubContentReq")
public class QueryUnSubContentRequest extends BaseRequest implements Parcelable {
    /**
     * Type of the media programs to be unsubscribed. 0: CHANNEL; 1: SERVICE; 2:
     * PRODUCT; 3: PACKAGE; 4: PROGRAM; 6: PLAYBILL.
     */
    @Element(name = "contenttype", required = true)
    private ContentType contenttype;

    /**
     * Maximum number of entries to be queried
     */
    @Element(name = "count", required = true)
    private int count;
    /**
     * Relative start position of the queried result
     */
    @Element(name = "offset", required = true)
    private int offset;

    public ContentType getUnSubContenttype() {
        return contenttype;
    }

    public void setUnSubContenttype(ContentType contenttype) {
        this.contenttype = contenttype;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * contenttype starts null, and count and offset start at 0. contenttype is required, so set it
     * before sending.
     */
    public QueryUnSubContentRequest() {
        super();
    }

    /**
     * Order must match writeToParcel: base fields, contenttype, count, offset.
     */
    public QueryUnSubContentRequest(Parcel in) {
        super(in);
        // ContentType is itself Parcelable, so its own class loader is passed to recreate it. A
        // null written by writeParcelable reads back as null.
        this.contenttype = in.readParcelable(ContentType.class.getClassLoader());
        this.count = in.readInt();
        this.offset = in.readInt();
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The flags are passed on to the nested ContentType.
        dest.writeParcelable(this.contenttype, flags);
        dest.writeInt(this.count);
        dest.writeInt(this.offset);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    
    public static final Parcelable.Creator<QueryUnSubContentRequest> CREATOR = new Parcelable.Creator<QueryUnSubContentRequest>() {
        @Override
        public QueryUnSubContentRequest[] newArray(int size) {
            return new QueryUnSubContentRequest[size];
        }

        @Override
        public QueryUnSubContentRequest createFromParcel(Parcel in) {
            return new QueryUnSubContentRequest(in);
        }
    };

}
