package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.ContentType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Serialized as QueryOrderReq. With strict set to false, Simple XML ignores elements it has no
 * field for when reading. Every field is optional, so null fields are left out of the XML.
 */
@Root(name = "QueryOrderReq", strict = false)
public class QueryOrderRequest extends BaseRequest implements Parcelable {

    /**
     * Android rebuilds instances through the Parcel constructor, so field order there must match
     * writeToParcel.
     */
    public static final Parcelable.Creator<QueryOrderRequest> CREATOR = new Parcelable.Creator<QueryOrderRequest>() {

        @Override
        public QueryOrderRequest[] newArray(int size) {
            return new QueryOrderRequest[size];
        }

        @Override
        public QueryOrderRequest createFromParcel(Parcel source) {
            return new QueryOrderRequest(source);
        }

    };

    /**
     * [Optional] [String] ID of the current profile (not user identity). Its maximum length is 256 characters.
     */

    @Element(name = "profileId", required = false)
    private String orderProfileId;

    /**
     * [Optional] [String] From Date of order It has value , if only return order from FromDate.
     */
    @Element(name = "fromDate", required = false)
    private String orderFromDate;

    /**
     * [Optional] [String] To Date of order, It has value , if only return order to ToDate.
     */

    @Element(name = "toDate", required = false)
    private String orderToDate;

    /**
     * [Optional] Subscription scope, 0: All packages (default). 1: Regular packages whose end time is true. Time limited
     * packages are invalid. 2: Invalid packages (that is, time limited packages whose valid date is past)
     */

    @Element(name = "subscriptionScope", required = false)
    private Integer orderSubscriptionScope;

    /**
     * [Optional] Number of returned records. Set to -1 by the constructors.
     */
    @Element(name = "count", required = false)
    private Integer orderCount;

    /**
     * [Optional] Number of skipped records. Default value: 0. The first record is returned by default.
     */
    @Element(name = "offset", required = false)
    private Integer orderOffset;

    /**
     * Contenttype:0:Live TV program; 1: Video Object; 2: Digital catalog object
     */
    @Element(name = "contenttype", required = false)
    private ContentType orderContentType;

    /**
     * ProductType // If you need to return the dicount order. Set its value to TVOD,the usual value is TVOD and PVOD
     */
    @Element(name = "producttype", required = false)
    private String orderProductType;

    /**
     * [Optional] [String] DeviceID
     */
    @Element(name = "deviceId", required = false)
    private String orderDeviceId;

    /**
     * [Optional] [Integer] IsMain
     */
    @Element(name = "isMain", required = false)
    private Integer orderIsMain;

    /***
     * Content type. 1:Live TV program, television program excluding on-demand programs 2: Service 3: Subscription item
     * 4: Video Object (including catch-up TV, near video, and on-demand program) 5: Digital catalogue item 6:
     * Advertisement item 7: Channel (television channel) package 9: Content package.
     */
    @Element(name = "priceobjectType", required = false)
    private Integer priceobjectType;

    /**
     * [Optional] [String] 1: SVOD 6: PPV
     */
    @Element(name = "detailedVODType", required = false)
    private String detailedVODType;

    /***
     * [Optional]Optional if Futures contract to query to check the authorization, producttype will be set to FUT and
     * the contract Id can be get at here. if the subscription key information is filled subscription scope is no
     * longer a filtering conditions.
     */
    @Element(name = "subscriptionKey", required = false)
    private String subscriptionKey;

    /***
     * [Optional] Order type. The default value is 0 (all order types). 0: All orders (default value) 1:Subscription
     * order (new ordering, renewal, or modification) 2: Purchase VOD order 3: One-time charging order Service Code 1000
     * request in others 4: All but service orders 5: Stop-subscription order; 6: Game; 7: Virtual recharge.
     */
    @Element(name = "orderType", required = false)
    private Integer orderType;

    /**
     * [Optional] [Integer] Query type.
     */
    @Element(name = "queryType", required = false)
    private Integer queryType;

    /**
     * @param profileId Current profileId
     *            Constructor.
     * @see QueryOrderRequest
     */
    public QueryOrderRequest(String profileId) {
        // Unlike the no-argument constructor, this sets profileId, so it is sent in the request.
        this.orderProfileId = profileId;
        // Both constructors start count at -1 and offset at 0. These values are sent unless
        // setCount or setOffset replaces them.
        this.orderCount = -1;
        this.orderOffset = 0;
    }

    /**
     * Same count and offset defaults, but profileId stays null, so it is not part of the XML.
     */
    public QueryOrderRequest() {
        this.orderCount = -1;
        this.orderOffset = 0;
    }

    public String getProfileId() {
        return orderProfileId;
    }

    public void setProfileId(String orderProfileId) {
        this.orderProfileId = orderProfileId;
    }

    public String getFromDate() {
        return orderFromDate;
    }

    public void setFromDate(String orderFromDate) {
        this.orderFromDate = orderFromDate;
    }

    public String getToDate() {
        return orderToDate;
    }

    public void setToDate(String orderToDate) {
        this.orderToDate = orderToDate;
    }

    public Integer getSubscriptionScope() {
        return orderSubscriptionScope;
    }

    public void setSubscriptionScope(Integer orderSubscriptionScope) {
        this.orderSubscriptionScope = orderSubscriptionScope;
    }

    public Integer getCount() {
        return orderCount;
    }

    public void setCount(Integer orderCount) {
        this.orderCount = orderCount;
    }

    public Integer getOffset() {
        return orderOffset;
    }

    public void setOffset(Integer orderOffset) {
        this.orderOffset = orderOffset;
    }

    public ContentType getOrderContentType() {
        return orderContentType;
    }

    public void setOrderContentType(ContentType orderContentType) {
        this.orderContentType = orderContentType;
    }

    public String getOrderProductType() {
        return orderProductType;
    }

    public void setOrderProductType(String orderProductType) {
        this.orderProductType = orderProductType;
    }

    public String getDeviceId() {
        return orderDeviceId;
    }

    public void setDeviceId(String orderDeviceId) {
        this.orderDeviceId = orderDeviceId;
    }

    public Integer getIsMain() {
        return orderIsMain;
    }

    public void setIsMain(Integer orderIsMain) {
        this.orderIsMain = orderIsMain;
    }

    public Integer getPriceobjectType() {
        return priceobjectType;
    }

    public void setPriceobjectType(Integer priceobjectType) {
        this.priceobjectType = priceobjectType;
    }

    public String getDetailedVODType() {
        return detailedVODType;
    }

    public void setDetailedVODType(String detailedVODType) {
        this.detailedVODType = detailedVODType;
    }

    public String getSubscriptionKey() {
        return subscriptionKey;
    }

    public void setSubscriptionKey(String subscriptionKey) {
        this.subscriptionKey = subscriptionKey;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public Integer getQueryType() {
        return queryType;
    }

    public void setQueryType(Integer queryType) {
        this.queryType = queryType;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them, after the base class state.
     * Moving a line here without moving its match there shifts every later field.
     */
    public QueryOrderRequest(Parcel source) {
        super(source);
        this.orderProfileId = source.readString();
        this.orderFromDate = source.readString();
        this.orderToDate = source.readString();
        // readValue returns the boxed value or null, so an unset Integer stays unset after the
        // round trip instead of becoming 0.
        this.orderSubscriptionScope = (Integer) source.readValue(Integer.class.getClassLoader());
        this.orderCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.orderOffset = (Integer) source.readValue(Integer.class.getClassLoader());
        // A null content type was written as null and comes back as null.
        this.orderContentType = source.readParcelable(ContentType.class.getClassLoader());
        this.orderProductType = source.readString();
        this.orderDeviceId = source.readString();
        this.orderIsMain = (Integer) source.readValue(Integer.class.getClassLoader());
        this.priceobjectType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.detailedVODType = source.readString();
        this.subscriptionKey = source.readString();
        this.orderType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.queryType = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    /**
     * Writes the base class state first, then fields in the order the Parcel constructor reads
     * them. Keep both lists in step when adding a field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.orderProfileId);
        dest.writeString(this.orderFromDate);
        dest.writeString(this.orderToDate);
        // writeValue is used for the Integer fields rather than writeInt, so null values are not
        // unboxed.
        dest.writeValue(this.orderSubscriptionScope);
        dest.writeValue(this.orderCount);
        dest.writeValue(this.orderOffset);
        dest.writeParcelable(this.orderContentType, flags);
        dest.writeString(this.orderProductType);
        dest.writeString(this.orderDeviceId);
        dest.writeValue(this.orderIsMain);
        dest.writeValue(this.priceobjectType);
        dest.writeString(this.detailedVODType);
        dest.writeString(this.subscriptionKey);
        dest.writeValue(this.orderType);
        dest.writeValue(this.queryType);
    }

    /**
     * The parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
