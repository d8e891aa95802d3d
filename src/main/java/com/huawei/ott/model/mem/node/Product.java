/*
 * Holds one product offer parsed from a product XML element by the Simple XML framework, and
 * passes it between Android components as a Parcelable. Parsing builds the object through the
 * no-argument constructor and fills the annotated fields by reflection. Every element is optional,
 * so any field may stay null. Getters handle that null in three ways: some substitute 0 or false,
 * some return it unchanged, and the int-returning ones unbox it and throw. writeToParcel and the
 * Parcel constructor move all forty fields in one fixed order, and both must keep it.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * With strict set to false, the parser skips XML child elements that have no matching field
 * instead of failing. Because each element is also optional, a missing element leaves its field
 * null. That is why getters such as getBtnStatus and isSubscribed turn null into 0 or false.
 */
@SuppressWarnings("serial")
@Root(name = "product", strict = false)
public class Product implements Cloneable, Parcelable {

    /**
     * Equals the continueable value that the field's own comment gives for supported continued
     * playback, so callers can compare it with getContinueable().
     */
    public static final int PRODUCT_CONTINUABLE = 1;

    /**
     * Android looks up this static CREATOR field by name to rebuild Product objects from a Parcel.
     * It must stay public, static and named exactly CREATOR.
     */
    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {

        // Allocates an array of the requested size with every slot null. Parcel uses it when it
        // reads an array of products.
        public Product[] newArray(int size) {
            return new Product[size];
        }

        // Delegates to the Parcel constructor, which reads fields back in the order writeToParcel
        // wrote them.
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }
    };

    /**
     * 产品ID
     */
    @Element(name = "id", required = false)
    private String productId;

    /**
     * 产品名称
     */
    @Element(name = "name", required = false)
    private String productName;

    /**
     * 产品描述
     */
    @Element(name = "introduce", required = false)
    private String productIntroduce;

    /**
     * 产品价格 例如：产品价格以分为单位，此属性值填写：350
     */
    @Element(name = "price", required = false)
    private String productPrice;

    /**
     * 产品类型 0(点播产品),1(包月产品),2(用户事件产品)
     */
    @Element(name = "type", required = false)
    private Integer productType;

    /**
     * 产品定购状态 0-正常状态, 1-试看状态, 可订购不可用，2-被挤占状态, 可定购，不可用， 3-休眠状态, 不可定购，不可用
     */
    @Element(name = "subscriptionState", required = false)
    private Integer productSubscriptionState;

    /**
     * 计费点ID
     */
    @Element(name = "priceobjectid", required = false)
    private String productPriceobjectId;

    /**
     * 计费点类型 0：免费，1：次，2：按集，3：连续包月，4：按时间，5：积分次，6、用户、7、订阅、8、根据频道，9：包年，10：天卡， 11：VOD，12：按周期点播计费
     */
    @Element(name = "priceobjecttype", required = false)
    private Integer productPriceObjectType;

    /**
     * 开始时间（只用于录制产品才有意义）
     */
    @Element(name = "starttime", required = false)
    private String productStartTime;

    /**
     * 结束时间（只用于录制产品才有意义）
     */
    @Element(name = "endtime", required = false)
    private String productEndTime;

    /**
     * 定购时间
     */
    @Element(name = "ordertime", required = false)
    private String productOrderTime;

    /**
     * 是否支持继续播放:0，不支持；1支持
     */
    @Element(name = "continueable", required = false)
    private Integer productContinueable;

    /**
     * 电信积分
     */
    @Element(name = "telecompoint", required = false)
    private Integer productTelecompoint;

    /**
     * 积分次
     */
    @Element(name = "point", required = false)
    private Integer productPoint;

    /**
     * 服务代码
     */
    @Element(name = "servicecode", required = false)
    private String productServiceCode;

    /**
     * 产品空间大小
     */
    @Element(name = "spacesize", required = false)
    private String productSpaceSize;

    /**
     * 内容ID
     */
    @Element(name = "contentid", required = false)
    private String productContentId;

    /**
     * 内容类型 :VOD
     */
    @Element(name = "contenttype", required = false)
    private String productCcontentType;

    /**
     * 内容名称
     */
    @Element(name = "contentname", required = false)
    private String productContentName;

    /**
     * 内容价格 例如:内容价格以分为单位，此属性值填写：350
     */
    @Element(name = "contentprice", required = false)
    private String productContentPrice;

    /**
     * The code of the prompt text if an item can not be ordered. If the value is 1, it can be ordered. If the value is N(n is above 1), there are N prompt texts in the language package. This element must exist only when losPriceBtnEnable is 0.
     */
    @Element(name = "restriction", required = false)
    private String productRestriction;

    /**
     * 剧目的顺序
     */
    @Element(name = "points", required = false)
    private Integer productPoints;

    /**
     * 周期点播的计费周期
     */
    @Element(name = "rentPeriod", required = false)
    private Integer productRentPeriod;

    /**
     * 是否为主产品：0非主产品 1主产品
     */
    @Element(name = "isMain", required = false)
    private Integer productIsMain;

    /**
     * 套餐信息
     */
    @Element(name = "package", required = false)
    private Package productPackage;

    /**
     * 促销信息
     */
    @ElementList(name = "promotionList", required = false, type = Promotion.class)
    private List<Promotion> productPromotionList;

    /**
     * 连看类型 0：普通产品，1：连看按钮，2：精品连看
     */
    @Element(name = "continuetype", required = false)
    private Integer productContinuetype;

    /**
     * 按钮状态 0：不显示，1：可定购，2：不可定购，3：已定购，4：开放订购
     */
    @Element(name = "btnStatus", required = false)
    private Integer productBtnStatus;

    /**
     * 产品挤占条件 推荐产品信息才使用
     */
    @Element(name = "inCondition", required = false)
    private String inCondition;

    /**
     * 是否已经被该用户该定
     */
    @Element(name = "issubscribed", required = false)
    private Integer issubscribed;

    /**
     * 是否在线受理 0不能在线受理。1能在线受理。
     */
    @Element(name = "isEnableOnlinePurchase", required = false)
    private Integer isEnableOnlinePurchase;

    /**
     * 触发器
     */
    @ElementList(name = "triggers", required = false, type = Trigger.class)
    private List<Trigger> triggerList;

    /**
     * 可选内容总数
     */
    @Element(name = "totalChooseNum", required = false)
    private Integer totalChooseNum;

    /**
     * 周期消费 0 永久生效 1生效一次 2每月自动刷新刷新
     */
    @Element(name = "contentRefreshMode", required = false)
    private Integer contentRefreshMode;

    /**
     * 剩余可选内容总数 随时情况而变化
     */
    @Element(name = "residualChooseNum", required = false)
    private Integer residualChooseNum;

    /**
     * 周期截至日期
     */
    @Element(name = "cycleEndTime", required = false)
    private String cycleEndTime;

    /**
     * 周期内已选剧目的有效天数，保留值，暂时不使用
     */
    @Element(name = "contentRentPeriod", required = false)
    private Integer contentRentPeriod;

    /**
     * 当前集成电商平台使用（包周期产品会用到）
     */
    @Element(name = "chargeMode", required = false)
    private Integer chargeMode;

    /**
     * 当前集成电商平台使用（包周期产品会用到）
     */
    @Element(name = "periodLength", required = false)
    private Integer periodLength;

    /**
     * 0 包周期  ，1 单剧目 ，2 分屏并发 ， 3 包月
     */
    @Element(name = "businessType", required = false)
    private Integer businessType;

    /**
     * The XML parser needs this no-argument constructor to build an empty instance before it sets
     * fields. It must be written out because the Parcel constructor stops Java from supplying a
     * default one.
     */
    public Product() {
    }

    /**
     * A missing btnStatus element reads as 0 rather than null. Callers cannot tell an absent
     * status from an explicit 0.
     */
    public Integer getBtnStatus() {
        return productBtnStatus == null ? 0 : productBtnStatus;
    }

    public void setBtnStatus(Integer btnStatus) {
        this.productBtnStatus = btnStatus;
    }

    /**
     * Null becomes 0, so a product without a continuetype element behaves like continue type 0.
     */
    public Integer getProductContinueType() {
        return productContinuetype == null ? 0 : productContinuetype;
    }

    public void setProductContinuetype(Integer productContinuetype) {
        this.productContinuetype = productContinuetype;
    }

    /**
     * Returns the raw value, which is null when isMain was absent. isMain() gives a null-free
     * boolean instead.
     */
    public Integer getMain() {
        return productIsMain;
    }

    /**
     * This Integer overload accepts null and clears the flag. A call with a plain int literal
     * binds to the int overload further down instead.
     */
    public void setMain(Integer isMain) {
        this.productIsMain = isMain;
    }

    public String getId() {
        return productId;
    }

    public void setId(String productId) {
        this.productId = productId;
    }

    public String getName() {
        return productName;
    }

    /**
     * True only when the type is exactly 1. Null gives false instead of throwing, and so does any
     * other value: type 0 gives false, type 1 gives true.
     */
    public boolean isTimeBased() {
        return productType == null ? false : productType == 1;
    }

    public void setName(String productName) {
        this.productName = productName;
    }

    public String getIntroduce() {
        return productIntroduce;
    }

    public void setIntroduce(String productIntroduce) {
        this.productIntroduce = productIntroduce;
    }

    public String getPrice() {
        return productPrice;
    }

    public void setPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    /**
     * Unboxes the stored Integer. If the type element was absent and setType was never called,
     * this throws NullPointerException. Check isTimeBased or guard against null first.
     */
    public int getType() {
        return productType;
    }

    /**
     * Taking an int means this setter always stores a non-null value.
     */
    public void setType(int productType) {
        this.productType = productType;
    }

    public String getProductPriceobjectId() {
        return productPriceobjectId;
    }

    public void setProductPriceobjectId(String productPriceobjectId) {
        this.productPriceobjectId = productPriceobjectId;
    }

    /**
     * Same unboxing rule as getType: it throws NullPointerException when priceobjecttype was not
     * parsed or set.
     */
    public int getPriceObjectType() {
        return productPriceObjectType;
    }

    public void setPriceObjectType(int productPriceObjectType) {
        this.productPriceObjectType = productPriceObjectType;
    }

    public String getStartTime() {
        return productStartTime;
    }

    public void setStartTime(String productStartTime) {
        this.productStartTime = productStartTime;
    }

    public String getEndTime() {
        return productEndTime;
    }

    public void setEndTime(String productEndTime) {
        this.productEndTime = productEndTime;
    }

    public String getOrderTime() {
        return productOrderTime;
    }

    public void setOrderTime(String productOrderTime) {
        this.productOrderTime = productOrderTime;
    }

    /**
     * Throws NullPointerException when continueable was absent. Compare the result with
     * PRODUCT_CONTINUABLE.
     */
    public int getContinueable() {
        return productContinueable;
    }

    public void setContinueable(int productContinueable) {
        this.productContinueable = productContinueable;
    }

    /**
     * Throws NullPointerException when telecompoint was absent, like the other int getters.
     */
    public int getProductTelecompoint() {
        return productTelecompoint;
    }

    public void setProductTelecompoint(int productTelecompoint) {
        this.productTelecompoint = productTelecompoint;
    }

    /**
     * Throws NullPointerException when point was absent.
     */
    public int getPoint() {
        return productPoint;
    }

    public void setPoint(int productPoint) {
        this.productPoint = productPoint;
    }

    public String getServiceCode() {
        return productServiceCode;
    }

    public void setServiceCode(String productServiceCode) {
        this.productServiceCode = productServiceCode;
    }

    public String getSpaceSize() {
        return productSpaceSize;
    }

    public void setSpaceSize(String productSpaceSize) {
        this.productSpaceSize = productSpaceSize;
    }

    public String getProductContentId() {
        return productContentId;
    }

    public void setProductContentId(String productContentId) {
        this.productContentId = productContentId;
    }

    public String getProductContentType() {
        return productCcontentType;
    }

    public void setProductContentType(String productCcontentType) {
        this.productCcontentType = productCcontentType;
    }

    public String getContentName() {
        return productContentName;
    }

    public void setContentName(String productContentName) {
        this.productContentName = productContentName;
    }

    public String getContentPrice() {
        return productContentPrice;
    }

    public void setContentPrice(String productContentPrice) {
        this.productContentPrice = productContentPrice;
    }

    public String getRestriction() {
        return productRestriction;
    }

    public void setRestriction(String Restriction) {
        this.productRestriction = Restriction;
    }

    /**
     * Reads the points field, which is separate from point. It unboxes and throws on null like the
     * other int getters.
     */
    public int getPoints() {
        return productPoints;
    }

    public void setPoints(int productPoints) {
        this.productPoints = productPoints;
    }

    /**
     * Throws NullPointerException when rentPeriod was absent.
     */
    public int getRentPeriod() {
        return productRentPeriod;
    }

    public void setRentPeriod(int productRentPeriod) {
        this.productRentPeriod = productRentPeriod;
    }

    /**
     * True only for a stored 1. Null and any other value, such as 0 or 2, give false.
     */
    public boolean isMain() {
        return productIsMain == null ? false : productIsMain == 1;
    }

    /**
     * Overload for primitive ints. Which setMain runs depends on the argument's static type: int
     * binds here, Integer binds to the earlier one.
     */
    public void setMain(int productIsMain) {
        this.productIsMain = productIsMain;
    }

    /**
     * Returns the stored object itself, so changes made through it are visible in this product and
     * in any clone.
     */
    public Package getaPackage() {
        return productPackage;
    }

    public void setaPackage(Package aPackage) {
        this.productPackage = aPackage;
    }

    /**
     * Returns the list itself, not a copy. It is null when the promotionList element was absent.
     */
    public List<Promotion> getPromotionList() {
        return productPromotionList;
    }

    public void setPromotionList(List<Promotion> promotionList) {
        this.productPromotionList = promotionList;
    }

    /**
     * Throws NullPointerException when subscriptionState was absent.
     */
    public int getSubscriptionState() {
        return productSubscriptionState;
    }

    public void setSubscriptionState(int productSubscriptionState) {
        this.productSubscriptionState = productSubscriptionState;
    }

    public String getInCondition() {
        return inCondition;
    }

    public void setInCondition(String inCondition) {
        this.inCondition = inCondition;
    }

    /**
     * Returns a boxed Boolean, but never null. A missing value gives false, 1 gives true, and any
     * other number, for example 0 or 2, gives false.
     */
    public Boolean isSubscribed() {
        return issubscribed== null? false : (issubscribed==1 ? true : false);
    }

    public void setIsSubscribed(Integer isSubscribed) {
        this.issubscribed = isSubscribed;
    }

    /**
     * Same mapping as isSubscribed: only a stored 1 yields true.
     */
    public Boolean isEnableOnlinePurchase() {
        return isEnableOnlinePurchase== null? false : ((isEnableOnlinePurchase==1) ? true : false);
    }

    public void setIsEnableOnlinePurchase(Integer isEnableOnlinePurchase) {
        this.isEnableOnlinePurchase = isEnableOnlinePurchase;
    }

    /**
     * Returns the list itself. It is null when the triggers element was absent.
     */
    public List<Trigger> getTriggerList() {
        return triggerList;
    }

    public void setTriggerList(List<Trigger> triggerList) {
        this.triggerList = triggerList;
    }

    /**
     * Null becomes 0, so an absent count and an explicit 0 look the same to callers.
     */
    public Integer getTotalChooseNum() {
        return totalChooseNum == null ? 0 : totalChooseNum;
    }

    public void setTotalChooseNum(Integer totalChooseNum) {
        this.totalChooseNum  = totalChooseNum;
    }

    /**
     * Null becomes 0, which the field comment lists as a mode in its own right. A missing element
     * is treated as that mode.
     */
    public Integer getContentRefreshMode() {
        return contentRefreshMode == null ? 0 : contentRefreshMode;
    }

    public void setContentRefreshMode(Integer contentRefreshMode) {
        this.contentRefreshMode = contentRefreshMode;
    }

    /**
     * Null becomes 0, the same as a product with no remaining choices.
     */
    public Integer getResidualChooseNum() {
        return residualChooseNum == null ? 0 : residualChooseNum;
    }

    public void setResidualChooseNum(Integer residualChooseNum) {
        this.residualChooseNum  = residualChooseNum;
    }
    
    public String getCycleEndTime() {
        return cycleEndTime;
    }

    public void setCycleEndTime(String cycleEndTime) {
        this.cycleEndTime  = cycleEndTime;
    }

    /**
     * Null becomes 0.
     */
    public Integer getContentRentPeriod() {
        return contentRentPeriod == null ? 0 : contentRentPeriod;
    }

    public void setContentRentPeriod(Integer contentRentPeriod) {
        this.contentRentPeriod  = contentRentPeriod;
    }

    /**
     * Null becomes 0, here and in getPeriodLength and getBusinessType below.
     */
    public Integer getChargeMode() {
        return chargeMode == null ? 0 : chargeMode;
    }

    public void setChargeMode(Integer chargeMode) {
        this.chargeMode  = chargeMode;
    }

    public Integer getPeriodLength() {
        return periodLength == null ? 0 : periodLength;
    }

    public void setPeriodLength(Integer periodLength) {
        this.periodLength  = periodLength;
    }

    /**
     * A missing businessType reads as 0, the first value listed in the field comment.
     */
    public Integer getBusinessType() {
        return businessType == null ? 0 : businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType  = businessType;
    }
    /**
     * Shallow copy. super.clone() already copies every field by reference, so the package,
     * promotion list and trigger list are shared with the original. The setters only reassign the
     * same values. The type is assigned to the field directly, so a null type is kept as null.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        // The cast holds because Object.clone returns an instance of the runtime class.
        // Implementing Cloneable is what keeps super.clone from throwing
        // CloneNotSupportedException.
        Product item = (Product) super.clone();
        item.setId(productId);
        item.setName(productName);
        item.setIntroduce(productIntroduce);
        item.setPrice(productPrice);
        item.productType = productType;
        return item;
    }

    /**
     * Each read must match the write at the same position in writeToParcel. A read that is added,
     * dropped or swapped shifts every later field and yields wrong values or a ClassCastException.
     */
    public Product(Parcel source) {
        this.productId = source.readString();
        this.productName = source.readString();
        this.productIntroduce = source.readString();
        this.productPrice = source.readString();
        // readValue pairs with writeValue, which stores a type tag, so a null Integer comes back
        // as null. A readInt here would not round-trip null.
        this.productType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.productSubscriptionState = (Integer) source.readValue(Integer.class.getClassLoader());
        this.productPriceobjectId = source.readString();
        this.productPriceObjectType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.productStartTime = source.readString();
        this.productEndTime = source.readString();
        this.productOrderTime = source.readString();
        this.productContinueable = (Integer) source.readValue(Integer.class.getClassLoader());
        this.productTelecompoint = (Integer) source.readValue(Integer.class.getClassLoader());
        this.productPoint = (Integer) source.readValue(Integer.class.getClassLoader());
        this.productServiceCode = source.readString();
        this.productSpaceSize = source.readString();
        this.productContentId = source.readString();
        this.productCcontentType = source.readString();
        this.productContentName = source.readString();
        this.productContentPrice = source.readString();
        this.productRestriction = source.readString();
        this.productPoints = (Integer) source.readValue(Integer.class.getClassLoader());
        this.productRentPeriod = (Integer) source.readValue(Integer.class.getClassLoader());
        this.productIsMain = (Integer) source.readValue(Integer.class.getClassLoader());
        // The class loader lets Parcel find the Package class named in the stream. A null package
        // written by writeParcelable reads back as null.
        this.productPackage = source.readParcelable(Package.class.getClassLoader());
        // readArrayList rebuilds an ArrayList whose elements are created through Promotion's
        // CREATOR. A null list written by writeList reads back as null. The assignment to a typed
        // List is unchecked.
        this.productPromotionList = source.readArrayList(Promotion.class.getClassLoader());
        this.productContinuetype = (Integer) source.readValue(Integer.class.getClassLoader());
        this.productBtnStatus = (Integer) source.readValue(Integer.class.getClassLoader());
        this.inCondition = source.readString();
        this.issubscribed = (Integer) source.readValue(Integer.class.getClassLoader());
        this.isEnableOnlinePurchase = (Integer) source.readValue(Integer.class.getClassLoader());
        // Trigger elements are rebuilt with Trigger's class loader. A null trigger list comes back
        // as null.
        this.triggerList = source.readArrayList(Trigger.class.getClassLoader());
        this.totalChooseNum = (Integer) source.readValue(Integer.class.getClassLoader());
        this.contentRefreshMode = (Integer) source.readValue(Integer.class.getClassLoader());
        this.residualChooseNum = (Integer) source.readValue(Integer.class.getClassLoader());
        this.cycleEndTime = source.readString();
        this.contentRentPeriod = (Integer) source.readValue(Integer.class.getClassLoader());
        this.chargeMode = (Integer) source.readValue(Integer.class.getClassLoader());
        this.periodLength = (Integer) source.readValue(Integer.class.getClassLoader());
        // This is the last field in the stream. A new field has to be appended here and at the
        // matching position in writeToParcel.
        this.businessType = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format that the Parcel constructor reads. Strings
        // use writeString, which keeps null.
        dest.writeString(productId);
        dest.writeString(productName);
        dest.writeString(productIntroduce);
        dest.writeString(productPrice);
        // writeValue is used for every Integer field so that null values survive the round trip.
        dest.writeValue(productType);
        dest.writeValue(productSubscriptionState);
        dest.writeString(productPriceobjectId);
        dest.writeValue(productPriceObjectType);
        dest.writeString(productStartTime);
        dest.writeString(productEndTime);
        dest.writeString(productOrderTime);
        dest.writeValue(productContinueable);
        dest.writeValue(productTelecompoint);
        dest.writeValue(productPoint);
        dest.writeString(productServiceCode);
        dest.writeString(productSpaceSize);
        dest.writeString(productContentId);
        dest.writeString(productCcontentType);
        dest.writeString(productContentName);
        dest.writeString(productContentPrice);
        dest.writeString(productRestriction);
        dest.writeValue(productPoints);
        dest.writeValue(productRentPeriod);
        dest.writeValue(productIsMain);
        // Writes the package's class name followed by its own writeToParcel output, passing flags
        // through. A null package is written as a null marker.
        dest.writeParcelable(productPackage, flags);
        // writeList writes the element count and then each element through writeValue. A null list
        // is written as a count of -1.
        dest.writeList(productPromotionList);
        dest.writeValue(productContinuetype);
        dest.writeValue(productBtnStatus);
        dest.writeString(inCondition);
        dest.writeValue(issubscribed);
        dest.writeValue(isEnableOnlinePurchase);
        dest.writeList(triggerList);
        dest.writeValue(totalChooseNum);
        dest.writeValue(contentRefreshMode);
        dest.writeValue(residualChooseNum);
        dest.writeString(cycleEndTime);
        dest.writeValue(contentRentPeriod);
        dest.writeValue(chargeMode);
        dest.writeValue(periodLength);
        // Must stay the final write so that it lines up with the last read in the Parcel
        // constructor.
        dest.writeValue(businessType);
    }
}
