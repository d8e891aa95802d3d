/*
 * Carries a search key and a count as the QueryHotKeyReq XML body, built by setters or by the
 * two-argument constructor, and moves both through Android parcels after the BaseRequest state.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;
import com.huawei.ott.model.mem.node.*;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Middleware bean, read and written with simple-xml.
 */
@Root(name = "QueryHotKeyReq", strict = false)
public class QueryHotKeyRequest extends BaseRequest implements Parcelable {

    @Element(name = "key", required = false)
    private String key;

    /**
     * Always written to XML since it is an int, as 0 if unset, whereas a null key is left out.
     */
    @Element(name = "count", required = false)
    private int count;

    public QueryHotKeyRequest() {
    }

    public QueryHotKeyRequest(String key, int count) {
        this.key = key;
        this.count = count;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @SuppressWarnings("unchecked")
    protected QueryHotKeyRequest(Parcel source) {
        super(source);
        // Read in write order: base state, key, then count, unboxing the Integer that writeValue
        // stored.
        key = (String) source.readValue(getClass().getClassLoader());
        count = (Integer) source.readValue(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(key);
        dest.writeValue(count);
    }

    /**
     * Android rebuilds requests through createFromParcel; newArray returns an array of nulls of
     * the given size.
     */
    public static final Parcelable.Creator<QueryHotKeyRequest> CREATOR = new Parcelable.Creator<QueryHotKeyRequest>() {
        @Override
        public QueryHotKeyRequest createFromParcel(Parcel source) {
            return new QueryHotKeyRequest(source);
        }

        @Override
        public QueryHotKeyRequest[] newArray(int size) {
            return new QueryHotKeyRequest[size];
        }
    };
}
