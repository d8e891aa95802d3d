/*
 * Describes a recommendation query for a "QueryDynamicRecmFilmReq" XML element. Count and offset
 * are primitive, required ints that are always written; the other filters are optional and left
 * out of the XML when null. Field names differ from element names: for example, syncVodid is sent
 * as "vodid". Instances are built either empty or with count and offset, filled through setters,
 * and copied across Android Parcels, where nullable Integers use writeValue and primitives use
 * writeInt.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "QueryDynamicRecmFilmReq")
public class QueryDynamicRecmFilmRequest extends BaseRequest implements Parcelable {

    @Element(name = "vodid", required = false)
    private Integer syncVodid;

    /**
     * A primitive int is never null, so this element is always written, as 0 if the count was
     * never set.
     */
    @Element(name = "count", required = true)
    private int syncCount;

    @Element(name = "offset", required = true)
    private int syncOffset;

    @Element(name = "type", required = false)
    private Integer syncType;

    @Element(name = "scenario", required = false)
    private String scenario;

    @Element(name = "network", required = false)
    private Integer network;

    @Element(name = "recmdRegionID", required = false)
    private String recmdRegionID;

    /**
     * Unlike the other numeric filters, its getter returns the Integer itself, so a null rating
     * passes through unchanged.
     */
    @Element(name = "ratingId", required = false)
    private Integer ratingId;

    public Integer getRatingId() {
        return ratingId;
    }

    public void setRatingId(Integer ratingId) {
        this.ratingId = ratingId;
    }

    /**
     * Unboxes syncVodid, so a null field throws NullPointerException. getSyncType and getNetwork
     * unbox the same way.
     */
    public int getSyncVodid() {
        return syncVodid;
    }

    public void setSyncVodid(int syncVodid) {
        this.syncVodid = syncVodid;
    }

    public int getSyncCount() {
        return syncCount;
    }

    public void setSyncCount(int syncCount) {
        this.syncCount = syncCount;
    }

    public int getSyncOffset() {
        return syncOffset;
    }

    public void setSyncOffset(int syncOffset) {
        this.syncOffset = syncOffset;
    }

    public int getSyncType() {
        return syncType;
    }

    public void setSyncType(int syncType) {
        this.syncType = syncType;
    }

    public String getScenario() {
        return scenario;
    }

    public void setScenario(String scenario) {
        this.scenario = scenario;
    }

    public int getNetwork() {
        return network;
    }

    public void setNetwork(int network) {
        this.network = network;
    }

    public String getRecmdRegionID() {
        return recmdRegionID;
    }

    public void setRecmdRegionID(String recmdRegionID) {
        this.recmdRegionID = recmdRegionID;
    }

    public static final Creator<QueryDynamicRecmFilmRequest> CREATOR = new Creator<QueryDynamicRecmFilmRequest>() {

        @Override
        public QueryDynamicRecmFilmRequest[] newArray(int size) {
            return new QueryDynamicRecmFilmRequest[size];
        }

        @Override
        public QueryDynamicRecmFilmRequest createFromParcel(Parcel source) {
            return new QueryDynamicRecmFilmRequest(source);
        }
    };

    public QueryDynamicRecmFilmRequest() {
        super();
    }

    /**
     * Sets only the two required values. For example, (10, 20) gives count 10 and offset 20, and
     * every optional filter stays null until its setter runs.
     */
    public QueryDynamicRecmFilmRequest(int syncCount, int syncOffset) {
        super();
        this.syncCount = syncCount;
        this.syncOffset = syncOffset;
    }

    /**
     * Reads in the exact order that writeToParcel writes: base fields, then vodid, count, offset,
     * type, scenario, network, region and rating. readInt and readValue must line up with writeInt
     * and writeValue on the same slots.
     */
    public QueryDynamicRecmFilmRequest(Parcel source) {
        super(source);
        syncVodid = (Integer) source.readValue(Integer.class.getClassLoader());
        syncCount = source.readInt();
        syncOffset = source.readInt();
        syncType = (Integer) source.readValue(Integer.class.getClassLoader());
        scenario = source.readString();
        network = (Integer) source.readValue(Integer.class.getClassLoader());
        recmdRegionID = source.readString();
        ratingId = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(syncVodid);
        dest.writeInt(syncCount);
        dest.writeInt(syncOffset);
        dest.writeValue(syncType);
        dest.writeString(scenario);
        dest.writeValue(network);
        dest.writeString(recmdRegionID);
        dest.writeValue(ratingId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
