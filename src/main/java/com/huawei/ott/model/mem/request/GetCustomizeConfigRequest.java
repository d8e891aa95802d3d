/*
 * Holds a customized-configuration query that Simple XML serializes under a GetCustomizeConfigReq
 * element. Its values are a required query type and an optional key, terminal type and fuzzy-query
 * flag. Non-strict root handling lets unknown elements be ignored when reading. Callers set the
 * query type through the constructor or its setter, and the other values through setters. The
 * Parcelable methods write and read the base fields, then key, queryType, terminalType and
 * isFuzzyQuery in the same order.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetCustomizeConfigReq", strict = false)
public class GetCustomizeConfigRequest extends BaseRequest implements Parcelable {

    @Element(name = "key", required = false)
    private String key;

    /**
     * queryType is mapped as required, but the no-arg and Parcel constructors can leave it null
     * until setQueryType is called.
     */
    @Element(name = "queryType", required = true)
    private String queryType;

    @Element(name = "terminalType", required = false)
    private String terminalType;

    /**
     * isFuzzyQuery is a primitive int flag, so it is 0 unless set, and it cannot be left out as
     * null.
     */
    @Element(name = "isFuzzyQuery", required = false)
    private int isFuzzyQuery;

    public GetCustomizeConfigRequest(final String queryType) {
        super();
        this.queryType = queryType;
    }

    public GetCustomizeConfigRequest() {
        super();
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public int getIsFuzzyQuery() {
        return isFuzzyQuery;
    }

    public void setIsFuzzyQuery(int isFuzzyQuery) {
        this.isFuzzyQuery = isFuzzyQuery;
    }

    /**
     * The read order must match the write order in writeToParcel; a mismatch would shift the
     * strings into the wrong fields and misread the int.
     */
    public GetCustomizeConfigRequest(final Parcel in) {
        super(in);
        key = in.readString();
        queryType = in.readString();
        terminalType = in.readString();
        isFuzzyQuery = in.readInt();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(key);
        dest.writeString(queryType);
        dest.writeString(terminalType);
        dest.writeInt(isFuzzyQuery);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetCustomizeConfigRequest> CREATOR = new Parcelable.Creator<GetCustomizeConfigRequest>() {

        @Override
        public GetCustomizeConfigRequest[] newArray(final int size) {
            return new GetCustomizeConfigRequest[size];
        }

        @Override
        public GetCustomizeConfigRequest createFromParcel(final Parcel in) {
            return new GetCustomizeConfigRequest(in);
        }

    };
}
