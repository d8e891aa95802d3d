/*
 * Holds the parameters of a QuerySubPVRReq XML request for the child tasks of one periodic
 * recording task, and carries them between Android components as a Parcelable. Simple XML builds
 * the request body from the annotated fields, with count and offset paging through the results.
 * The Parcel constructor and writeToParcel must read and write the same fields in the same order.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Represents query_sub_pvr http method request.
 */
@Root(name = "QuerySubPVRReq")
public class QuerySubPVRRequest extends BaseRequest implements Parcelable {

    /**
     * Android Parcel creator.
     */
    public static final Parcelable.Creator<QuerySubPVRRequest> CREATOR = new Parcelable.Creator<QuerySubPVRRequest>() {

        @Override
        public QuerySubPVRRequest[] newArray(int size) {
            return new QuerySubPVRRequest[size];
        }

        @Override
        public QuerySubPVRRequest createFromParcel(Parcel source) {
            return new QuerySubPVRRequest(source);
        }

    };

    /**
     * [Required]Specified parent PVR task ID.
     */
    @Element(name = "periodPVRId", required = true)
    private String periodPVRId;

    /**
     * [Required]Number of requested records. The default value is 100.
     */
    @Element(name = "count", required = true)
    private Integer subPvrCount = 100;
    /**
     * [Required]Number of skipped records Start from the first record by default(0).
     */
    @Element(name = "offset", required = true)
    private Integer subPvrOoffset = 0;

    /**
     * [Optional]Query task state, default value is 1; Query task state; 0, 1.
     */
    @Element(name = "isFilter", required = false)
    private Integer isFilter;

    /**
     * [Optional]Query Id Type, the value "0" is vod,"1" is epg; The default value is "0".
     */
    @Element(name = "idType", required = false)
    private Integer idType;

    /**
     * Status of the task, 0: Not recorded. 1: Recording. 2: Recorded. 3: Recording failed.
     */
    @Element(name = "status", required = false)
    private String subPvrStatus;

    public Integer getIdType() {
        return idType;
    }

    public void setIdType(Integer idType) {
        this.idType = idType;
    }

    public Integer getIsFilter() {
        return isFilter;
    }

    public void setIsFilter(Integer isFilter) {
        this.isFilter = isFilter;
    }

    public String getPeriodPVRId() {
        return periodPVRId;
    }

    public void setPeriodPVRId(String id) {
        this.periodPVRId = id;
    }

    public Integer getCount() {
        return subPvrCount;
    }

    public void setCount(Integer count) {
        this.subPvrCount = count;
    }

    public Integer getOffset() {
        return subPvrOoffset;
    }

    public void setOffset(Integer offset) {
        this.subPvrOoffset = offset;
    }

    public String getStatus() {
        return subPvrStatus;
    }

    /**
     * The value is stored and sent exactly as given, with no check against the listed state codes.
     */
    public void setStatus(String ss) {
        this.subPvrStatus = ss;
    }

    /**
     * The superclass state is read first because writeToParcel writes it first.
     */
    public QuerySubPVRRequest(Parcel source) {
        super(source);
        this.periodPVRId = source.readString();
        // readValue returns the boxed value as written, so a null count or offset survives the
        // round trip. The field initializers (100 and 0) run before this body and are then
        // replaced by the parceled values.
        this.subPvrCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.subPvrOoffset = (Integer) source.readValue(Integer.class.getClassLoader());
        this.isFilter = (Integer) source.readValue(Integer.class.getClassLoader());
        this.idType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.subPvrStatus = source.readString();
    }

    /**
     * A request built here starts with count 100 and offset 0, which fetches the first 100 child
     * tasks. periodPVRId, isFilter, idType and status stay null until their setters are called.
     */
    public QuerySubPVRRequest() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // This order (id, count, offset, isFilter, idType, status) must match the Parcel
        // constructor field for field. A swap would put values into the wrong fields when the
        // object is read back.
        dest.writeString(this.periodPVRId);
        dest.writeValue(this.subPvrCount);
        dest.writeValue(this.subPvrOoffset);
        dest.writeValue(this.isFilter);
        dest.writeValue(this.idType);
        dest.writeString(this.subPvrStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
