/*
 * Describes a query for playbill entries as a PlayBillListReq XML request in which any null field
 * is left out. The query can be narrowed by channel, by a time window, by paging with count and
 * offset, by an order, and by filter or excluder lists. Three convenience constructors cover the
 * common forms (channel with paging, paging with an order and no channel, and channel with a time
 * window), each setting isFillProgram to 0, and setters adjust the rest. Instances can also be
 * parcelled, with writeToParcel and the parcel constructor handling the same fields in the same
 * order after the base class.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.ExcluderParameter;
import com.huawei.ott.model.mem.node.FilterParameter;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Epg request
 * 
 */

@Root(name = "PlayBillListReq")
public class PlayBillListRequest extends BaseRequest implements Parcelable {

    @Element(name = "channelid", required = false)
    private String channelid;

    /**
     * Every scalar field is boxed and optional, so null means the element is not sent. The int
     * constructors box their arguments into these fields.
     */
    @Element(name = "type", required = false)
    private Integer playBillType;

    @Element(name = "count", required = false)
    private Integer playBillCount;

    @Element(name = "offset", required = false)
    private Integer playBillOffset;

    @Element(name = "isFillProgram", required = false)
    private Integer playBillIsFillProgram;

    @Element(name = "begintime", required = false)
    private String playBillBeginTime;

    @Element(name = "endtime", required = false)
    private String playBillEndTime;
    
    @Element(name = "channelNamespace", required = false)
    private String channelNamespace;

    @Element(name = "orderType", required = false)
    private Integer playBillOrderType;

    /**
     * Written as a filterlist element wrapping one child per FilterParameter. A null list omits
     * the element.
     */
    @ElementList(name = "filterlist", required = false, type = FilterParameter.class)
    private List<FilterParameter> playBillFilterList;

    @ElementList(name = "excluderlist", required = false, type = ExcluderParameter.class)
    private List<ExcluderParameter> playBillExcluderList;
    
    public String getChannelNamespace() {
        return channelNamespace;
    }

    public void setChannelNamespace(String channelNamespace) {
        this.channelNamespace = channelNamespace;
    }

    /**
     * Leaves every field null, so the XML carries only what the setters later supply.
     */
    public PlayBillListRequest() {
        super();
    }

    /**
     * Pages by channel: isFillProgram is set to 0 explicitly, while the time window, namespace,
     * order and lists stay null and are omitted.
     */
    public PlayBillListRequest(String channelId, int type, int count, int offset) {
        this.channelid = channelId;
        this.playBillType = type;
        this.playBillCount = count;
        this.playBillOffset = offset;
        this.playBillIsFillProgram = 0;

    }

    /**
     * Construct PlayBillListRequest object
     * 
     * @param type
     * @param count
     * @param offset
     * @param orderType
     */
    public PlayBillListRequest(int type, int count, int offset, int orderType) {
        // Leaves channelid null, so no channel element is sent. isFillProgram becomes 0 and,
        // unlike in the channel constructor, orderType is set.
        this.playBillType = type;
        this.playBillCount = count;
        this.playBillOffset = offset;
        this.playBillIsFillProgram = 0;
        this.playBillOrderType = orderType;

    }

    /**
     * Construct PlayBillListRequest object with start time and end time
     * 
     * @param channelId
     * @param type
     * @param startTime
     * @param endTime
     */
    public PlayBillListRequest(String channelId, int type, String startTime, String endTime) {
        // In the time-window form, count is set to -1 rather than left null, so the count element
        // is always sent with that value, while offset stays null and is omitted. For example, new
        // PlayBillListRequest(id, 0, start, end) yields type 0, count -1, isFillProgram 0 and no
        // offset.
        this.channelid = channelId;
        this.playBillIsFillProgram = 0;
        this.playBillType = type;
        this.playBillBeginTime = startTime;
        this.playBillEndTime = endTime;
        this.playBillCount = -1;

    }

    /**
     * Gets the channel Id
     * 
     * @return
     */
    public String getListChannelid() {
        return channelid;
    }

    /**
     * Sets the channel Id
     * 
     * @param channelid
     */
    public void setListChannelid(String channelid) {
        this.channelid = channelid;
    }

    /**
     * Gets the playbill type
     * 
     * @return
     */
    public Integer getType() {
        return playBillType;
    }

    /**
     * Sets the playbill type
     * 
     * @param type
     */
    public void setType(Integer type) {
        this.playBillType = type;
    }

    /**
     * Gets the playbill count
     * 
     * @return
     */
    public Integer getCount() {
        return playBillCount;
    }

    /**
     * Sets the playbill count
     * 
     * @param count
     */
    public void setCount(Integer count) {
        this.playBillCount = count;
    }

    /**
     * Gets the playbill offset
     * 
     * @return
     */
    public Integer getOffset() {
        return playBillOffset;
    }

    /**
     * Sets the playbill offset
     * 
     * @param offset
     */
    public void setOffset(Integer offset) {
        this.playBillOffset = offset;
    }

    /**
     * Gets the fill program flag
     * 
     * @return
     */
    public Integer getPlayBillIsFillProgram() {
        return playBillIsFillProgram;
    }

    /**
     * Sets the fill program flag
     * 
     * @param isFillProgram
     */
    public void setPlayBillIsFillProgram(Integer isFillProgram) {
        // Accepts null, which drops the element that all three argument constructors otherwise set
        // to 0.
        this.playBillIsFillProgram = isFillProgram;
    }

    /**
     * Gets the start time
     * 
     * @return
     */
    public String getBeginTime() {
        return playBillBeginTime;
    }

    /**
     * Sets the start time
     * 
     * @param beginTime
     */
    public void setBeginTime(String beginTime) {
        this.playBillBeginTime = beginTime;
    }

    /**
     * Gets the endtime
     * 
     * @return
     */
    public String getEndTime() {
        return playBillEndTime;
    }

    /**
     * Sets the endtime
     * 
     * @param endTime
     */
    public void setEndTime(String endTime) {
        this.playBillEndTime = endTime;
    }

    /**
     * Gets the order type
     * 
     * @return
     */
    public Integer getOrderType() {
        return playBillOrderType;
    }

    /**
     * Sets the order type
     * 
     * @param orderType
     */
    public void setOrderType(Integer orderType) {
        this.playBillOrderType = orderType;
    }

    /**
     * Gets the filterlist
     * 
     * @return
     */
    public List<FilterParameter> getFilterList() {
        return playBillFilterList;
    }

    /**
     * Sets the filter list
     * 
     * @param filterList
     */
    public void setFilterList(List<FilterParameter> filterList) {
        // Stores the caller's list reference itself, so later changes to that list show up in this
        // request.
        this.playBillFilterList = filterList;
    }

    /**
     * Gets the excluder list
     * 
     * @return
     */
    public List<ExcluderParameter> getExcluderList() {
        return playBillExcluderList;
    }

    /**
     * Sets the excluder list
     * 
     * @param excluderList
     */
    public void setExcluderList(List<ExcluderParameter> excluderList) {
        this.playBillExcluderList = excluderList;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, after the base class's own
     * data; a mismatch shifts every later value. Boxed integers use readValue, so nulls come back
     * as null.
     */
    public PlayBillListRequest(Parcel in) {
        super(in);
        channelid = in.readString();
        playBillType = (Integer) in.readValue(Integer.class.getClassLoader());
        playBillCount = (Integer) in.readValue(Integer.class.getClassLoader());
        playBillOffset = (Integer) in.readValue(Integer.class.getClassLoader());
        playBillIsFillProgram = (Integer) in.readValue(Integer.class.getClassLoader());
        playBillBeginTime = in.readString();
        playBillEndTime = in.readString();
        channelNamespace = in.readString();
        playBillOrderType = (Integer) in.readValue(Integer.class.getClassLoader());
        // readArrayList returns null when a null list was written, and otherwise a new ArrayList
        // whose elements are loaded with FilterParameter's class loader. The unchecked assignment
        // relies on the writer having stored only FilterParameter objects.
        playBillFilterList = in.readArrayList(FilterParameter.class.getClassLoader());
        playBillExcluderList = in.readArrayList(ExcluderParameter.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Base class data comes first because the parcel constructor calls super(in) before
        // reading these fields.
        super.writeToParcel(out, flags);
        out.writeString(channelid);
        out.writeValue(playBillType);
        out.writeValue(playBillCount);
        out.writeValue(playBillOffset);
        out.writeValue(playBillIsFillProgram);
        out.writeString(playBillBeginTime);
        out.writeString(playBillEndTime);
        out.writeString(channelNamespace);
        out.writeValue(playBillOrderType);
        // writeList writes the size (-1 for a null list) and then each element through writeValue,
        // so every element must be of a type Parcel can write, such as a Parcelable.
        out.writeList(playBillFilterList);
        out.writeList(playBillExcluderList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform uses this to rebuild instances. createFromParcel defers to the parcel
     * constructor, and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<PlayBillListRequest> CREATOR = new Parcelable.Creator<PlayBillListRequest>() {
        @Override
        public PlayBillListRequest[] newArray(int size) {
            return new PlayBillListRequest[size];
        }

        @Override
        public PlayBillListRequest createFromParcel(Parcel source) {
            return new PlayBillListRequest(source);
        }

    };
}
