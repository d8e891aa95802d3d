/*
 * Holds one product record read by Simple XML from a "product" element, and lets it travel between
 * Android components through Java serialization or as a Parcelable. Each XML element fills one
 * field. Getters and setters only read and write those fields, except isContinueable and
 * isSubscriptionSubscribed, which turn integer codes into booleans. The Parcel constructor must
 * read fields in exactly the order writeToParcel writes them. CREATOR is the hook Android calls to
 * rebuild an instance from a Parcel.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict = false makes the parser skip child elements that have no matching field, so extra
 * elements in a product record do not stop parsing.
 */
@Root(name = "product", strict = false)
public class SubscriptionInfo implements Serializable, Parcelable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable while the field layout stays
	 * compatible; changing the number makes earlier serialized data fail to deserialize.
	 */
	private static final long serialVersionUID = -4459515596298899468L;

	/**
	 * Every element in this class is optional: when the XML lacks one, its field keeps the Java
	 * default, which is null for String and Integer, 0 for int and false for boolean.
	 */
	@Element(name = "id", required = false)
	private String subscriptionId;

	@Element(name = "name", required = false)
	private String subscriptionName;

	@Element(name = "introduce", required = false)
	private String subscriptionIntroduce;

	@Element(name = "price", required = false)
	private String subscriptionPrice;

	@Element(name = "starttime", required = false)
	private String subscriptionStartTime;

	@Element(name = "endtime", required = false)
	private String subscriptionEndTime;

	/**
	 * Integer rather than int, so an absent type stays null instead of reading as 0; the Parcel
	 * code keeps that null by using writeValue and readValue.
	 */
	@Element(name = "type", required = false)
	private Integer subscriptionType;

	@Element(name = "ordertime", required = false)
	private String subscriptionOrderTime;

	/**
	 * Kept as a raw int code; isContinueable treats only the value 1 as true.
	 */
	@Element(name = "continueable", required = false)
	private int subscriptionContinueable;

	@Element(name = "priceobjectid", required = false)
	private String subscriptionPriceObjectId;

	@Element(name = "priceobjecttype", required = false)
	private Integer subscriptionPriceObjectType;

	@Element(name = "deviceId", required = false)
	private String subscriptionDeviceId;

	@Element(name = "userIdentityId", required = false)
	private String subscriptionUserIdentityId;

	@Element(name = "contentid", required = false)
	private String subscriptionContentId;

	@Element(name = "contenttype", required = false)
	private String subscriptionContentType;

	@Element(name = "points", required = false)
	private Integer subscriptionPoints;

	@Element(name = "contentname", required = false)
	private String subscriptionContentName;

	@Element(name = "contentprice", required = false)
	private String subscriptionContentPrice;

	@Element(name = "inCondition", required = false)
	private String subscriptionInCondition;

	/**
	 * Parsed from its own nested element and written into the Parcel as a nested Parcelable.
	 */
	@Element(name = "package", required = false)
	private Package subscriptionPackage;

	@Element(name = "isMain", required = false)
	private boolean subscriptionIsMain;

	@Element(name = "restriction", required = false)
	private String subscriptionRestriction;

	/**
	 * The XML element subscriptionState lands here; getSubscriptionState returns it unchanged and
	 * isSubscriptionSubscribed compares it with 0.
	 */
	@Element(name = "subscriptionState", required = false)
	private int subscriptionIsSubscribed;

	@Element(name = "chargeMode", required = false)
	private int chargeMode;

	@Element(name = "periodLength", required = false)
	private int periodLength;

	public int getChargeMode() {
		return chargeMode;
	}

	public void setChargeMode(int chargeMode) {
		this.chargeMode = chargeMode;
	}

	public int getPeriodLength() {
		return periodLength;
	}

	public void setPeriodLength(int periodLength) {
		this.periodLength = periodLength;
	}

	public int getSubscriptionState() {
		return subscriptionIsSubscribed;
	}

	public String getId() {
		return subscriptionId;
	}

	public void setId(String id) {
		this.subscriptionId = id;
	}

	public String getName() {
		return subscriptionName;
	}

	public void setName(String name) {
		this.subscriptionName = name;
	}

	public String getIntroduce() {
		return subscriptionIntroduce;
	}

	public void setIntroduce(String introduce) {
		this.subscriptionIntroduce = introduce;
	}

	public String getPrice() {
		return subscriptionPrice;
	}

	public void setPrice(String price) {
		this.subscriptionPrice = price;
	}

	public String getStartTime() {
		return subscriptionStartTime;
	}

	public void setStartTime(String startTime) {
		this.subscriptionStartTime = startTime;
	}

	public String getEndTime() {
		return subscriptionEndTime;
	}

	public void setEndTime(String endTime) {
		this.subscriptionEndTime = endTime;
	}

	public Integer getType() {
		return subscriptionType;
	}

	public void setType(Integer type) {
		this.subscriptionType = type;
	}

	public String getOrderTime() {
		return subscriptionOrderTime;
	}

	public void setOrderTime(String orderTime) {
		this.subscriptionOrderTime = orderTime;
	}

	/**
	 * Only the exact code 1 counts: 0, 2 or -1 all give false, and a missing element leaves 0,
	 * which also gives false.
	 */
	public boolean isContinueable() {
		return (subscriptionContinueable == 1);
	}

	public int getContinueable() {
		return subscriptionContinueable;
	}

	public void setContinueable(int continueable) {
		this.subscriptionContinueable = continueable;
	}

	public String getPriceObjectId() {
		return subscriptionPriceObjectId;
	}

	public void setPriceObjectId(String priceObjectId) {
		this.subscriptionPriceObjectId = priceObjectId;
	}

	public Integer getPriceObjectType() {
		return subscriptionPriceObjectType;
	}

	public void setPriceObjectType(Integer priceObjectType) {
		this.subscriptionPriceObjectType = priceObjectType;
	}

	public String getDeviceId() {
		return subscriptionDeviceId;
	}

	public void setDeviceId(String deviceId) {
		this.subscriptionDeviceId = deviceId;
	}

	public String getUserIdentityId() {
		return subscriptionUserIdentityId;
	}

	public void setUserIdentityId(String userIdentityId) {
		this.subscriptionUserIdentityId = userIdentityId;
	}

	public String getContentId() {
		return subscriptionContentId;
	}

	public void setContentId(String contentId) {
		this.subscriptionContentId = contentId;
	}

	public String getSubsriptionContentType() {
		return subscriptionContentType;
	}

	public void setSubsriptionContentType(String contentType) {
		this.subscriptionContentType = contentType;
	}

	public Integer getPoints() {
		return subscriptionPoints;
	}

	public void setPoints(Integer points) {
		this.subscriptionPoints = points;
	}

	public String getContentName() {
		return subscriptionContentName;
	}

	public void setContentName(String contentName) {
		this.subscriptionContentName = contentName;
	}

	public String getContentPrice() {
		return subscriptionContentPrice;
	}

	public void setContentPrice(String contentPrice) {
		this.subscriptionContentPrice = contentPrice;
	}

	public String getInCondition() {
		return subscriptionInCondition;
	}

	public void setInCondition(String inCondition) {
		this.subscriptionInCondition = inCondition;
	}

	public Package getaPackage() {
		return subscriptionPackage;
	}

	public void setaPackage(Package aPackage) {
		this.subscriptionPackage = aPackage;
	}

	public boolean isSubscriptionMain() {
		return subscriptionIsMain;
	}

	public void setMain(boolean main) {
		this.subscriptionIsMain = main;
	}

	/**
	 * State 0 counts as subscribed and every other code gives false; because a missing
	 * subscriptionState element leaves the int at 0, a record without that element also reports
	 * true here.
	 */
	public boolean isSubscriptionSubscribed() {
		return (subscriptionIsSubscribed == 0);
	}

	/********************** Parcelable Implementation **********************/

	public SubscriptionInfo() {
		// No-arg constructor
	}

	// Parcel
	public SubscriptionInfo(Parcel in) {
		// Reads must follow writeToParcel field for field and type for type; one read too many or
		// too few shifts every later field and corrupts the object.
		subscriptionId = in.readString();
		subscriptionName = in.readString();
		subscriptionIntroduce = in.readString();
		subscriptionPrice = in.readString();
		subscriptionStartTime = in.readString();
		subscriptionEndTime = in.readString();
		// readValue returns either the boxed Integer or null, matching writeValue in
		// writeToParcel, so a null type survives the round trip.
		subscriptionType = (Integer) in.readValue(Integer.class.getClassLoader());
		subscriptionOrderTime = in.readString();
		subscriptionContinueable = in.readInt();
		subscriptionPriceObjectId = in.readString();
		subscriptionPriceObjectType = (Integer) in.readValue(Integer.class.getClassLoader());
		subscriptionDeviceId = in.readString();
		subscriptionUserIdentityId = in.readString();
		subscriptionContentId = in.readString();
		subscriptionContentType = in.readString();
		subscriptionPoints = (Integer) in.readValue(Integer.class.getClassLoader());
		subscriptionContentName = in.readString();
		subscriptionContentPrice = in.readString(); 
		subscriptionInCondition = in.readString();
		// Package's class loader lets readParcelable load the concrete class whose name
		// writeParcelable recorded; a null package is written as null and read back as null.
		subscriptionPackage = in.readParcelable(Package.class.getClassLoader());
		// writeValue boxed the primitive boolean, so the value read here is a non-null Boolean
		// that unboxes into the field.
		subscriptionIsMain = (Boolean) in.readValue(Boolean.class.getClassLoader());
		subscriptionRestriction = in.readString();
		// The last three ints mirror the last three writeInt calls; any new field has to be added
		// at the same position in both methods.
		subscriptionIsSubscribed = in.readInt();
		chargeMode = in.readInt();
		periodLength = in.readInt();
	}

	@Override
	public int describeContents() {
		// Returns 0 because no field holds a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This write order is the format the Parcel constructor reads back; keep the two lists in
		// step when adding or moving fields.
		dest.writeString(subscriptionId);
		dest.writeString(subscriptionName);
		dest.writeString(subscriptionIntroduce);
		dest.writeString(subscriptionPrice);
		dest.writeString(subscriptionStartTime);
		dest.writeString(subscriptionEndTime);
		dest.writeValue(subscriptionType);
		dest.writeString(subscriptionOrderTime);
		dest.writeInt(subscriptionContinueable);
		dest.writeString(subscriptionPriceObjectId);
		dest.writeValue(subscriptionPriceObjectType);
		dest.writeString(subscriptionDeviceId);
		dest.writeString(subscriptionUserIdentityId);
		dest.writeString(subscriptionContentId);
		dest.writeString(subscriptionContentType);
		dest.writeValue(subscriptionPoints);
		dest.writeString(subscriptionContentName);
		dest.writeString(subscriptionContentPrice);
		dest.writeString(subscriptionInCondition);
		// flags are passed on so the nested Package is written in the same context, for example
		// with PARCELABLE_WRITE_RETURN_VALUE.
		dest.writeParcelable(subscriptionPackage, flags);
		dest.writeValue(subscriptionIsMain);
		dest.writeString(subscriptionRestriction);
		dest.writeInt(subscriptionIsSubscribed);
		dest.writeInt(chargeMode);
		dest.writeInt(periodLength);
	}

	// CREATOR
	public static final Parcelable.Creator<SubscriptionInfo> CREATOR = new Parcelable.Creator<SubscriptionInfo>() {
		@Override
		public SubscriptionInfo[] newArray(int size) {
			return new SubscriptionInfo[size];
		}

		@Override
		public SubscriptionInfo createFromParcel(Parcel source) {
			// Delegates to the Parcel constructor, which reads the fields in write order.
			return new SubscriptionInfo(source);
		}
	};
}
