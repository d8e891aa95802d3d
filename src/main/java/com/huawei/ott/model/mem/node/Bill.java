package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The Class Bill.
 */
@Root(name = "bill", strict = false)
public class Bill implements Parcelable {

  /** Name. */
  @Element(name = "name", required = true)
  private String name;

  /** Fee. */
  @Element(name = "fee", required = true)
  private String fee;

  /** Time. */
  @Element(name = "time", required = true)
  private String time;

  /** Product type. */
  @Element(name = "producttype", required = true)
  private String producttype;

  /** Fee type. */
  @Element(name = "feetype", required = true)
  private String feetype;

  /** Profile ID. */
  @Element(name = "profileId", required = true)
  private String profileId;

  /** Result of the operation. */
  @Element(name = "operResult", required = true)
  private int operResult;

  /**
   * Optional in XML, so this stays null when the element is absent.
   */
  @Element(name = "contenttype", required = false)
  private String contenttype;
  
  /**
   * Boxed so that an absent volume stays null instead of becoming 0.
   */
  @Element(name = "volume", required = false)
  private Integer volume;

  /**
   * Gets the name.
   *
   * @return the name
   */
  public String getName() {
    return name;
  }

  /**
   * Sets the name.
   *
   * @param name the new name
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * Gets the fee.
   *
   * @return the fee
   */
  public String getFee() {
    return fee;
  }

  /**
   * Sets the fee.
   *
   * @param fee the new fee
   */
  public void setFee(String fee) {
    this.fee = fee;
  }

  /**
   * Gets the time.
   *
   * @return the time
   */
  public String getTime() {
    return time;
  }

  /**
   * Sets the time.
   *
   * @param time the new time
   */
  public void setTime(String time) {
    this.time = time;
  }

  /**
   * Gets the product type.
   *
   * @return the producttype
   */
  public String getProducttype() {
    return producttype;
  }

  /**
   * Sets the product type.
   *
   * @param producttype the new producttype
   */
  public void setProducttype(String producttype) {
    this.producttype = producttype;
  }

  /**
   * Gets the fee type.
   *
   * @return the feetype
   */
  public String getFeetype() {
    return feetype;
  }

  /**
   * Sets the fee type.
   *
   * @param feetype the new fee type
   */
  public void setFeetype(String feetype) {
    this.feetype = feetype;
  }

  /**
   * Gets the profile ID.
   *
   * @return the profile ID
   */
  public String getProfileId() {
    return profileId;
  }

  /**
   * Sets the profile ID.
   *
   * @param profileId the new profile ID
   */
  public void setProfileId(String profileId) {
    this.profileId = profileId;
  }

  /**
   * Gets the result of the operation.
   *
   * @return the operation result
   */
  public int getOperResult() {
    return operResult;
  }

  /**
   * Sets the result of the operation.
   *
   * @param operResult the new operation result
   */
  public void setOperResult(int operResult) {
    this.operResult = operResult;
  }
  
  /**
   * The accessor names differ from the field name. XML binding follows the field annotation, not
   * these methods.
   */
  public String getBillContenttype() {
    return contenttype;
  }

  public void setBillContenttype(String contenttype) {
    this.contenttype = contenttype;
  }

  public Integer getVolume() {
    return volume;
  }

  public void setVolume(Integer volume) {
    this.volume = volume;
  }

  public Bill() {

  }
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This field order is the parcel format. The Parcel constructor reads the same nine values in
    // the same sequence, so a new field must go at the same position in both methods.
    dest.writeString(name);
    dest.writeString(fee);
    dest.writeString(time);
    dest.writeString(producttype);
    dest.writeString(feetype);
    dest.writeString(profileId);
    dest.writeInt(operResult);
    dest.writeString(contenttype);
    // writeValue tags the value with its type, so a null volume survives the round trip. writeInt
    // would fail on unboxing null.
    dest.writeValue(volume);
  }

  public Bill(Parcel source) {
    name = source.readString();
    fee = source.readString();
    time = source.readString();
    producttype = source.readString();
    feetype = source.readString();
    profileId = source.readString();
    operResult = source.readInt();
    contenttype = source.readString();
    // readValue returns the tagged object, null included. The cast to Integer holds only while
    // writeToParcel writes this field with writeValue.
    volume = (Integer) source.readValue(Integer.class.getClassLoader());
  }

  public static final Parcelable.Creator<Bill> CREATOR =
      new Parcelable.Creator<Bill>() {

        @Override
        public Bill[] newArray(int size) {
          return new Bill[size];
        }

        @Override
        public Bill createFromParcel(Parcel source) {
          return new Bill(source);
        }
      };
}
