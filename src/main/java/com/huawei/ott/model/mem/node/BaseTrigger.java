package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;

/**
 * Carries two values that must both be present when read from XML. Instances also travel as a
 * Parcel, in the order set by writeToParcel.
 */
public class BaseTrigger implements Parcelable {

  /**
   * The domain server ID.
   */
  @Element(name = "domainServerID", required = true)
  private String domainServerID;

  /**
   * The custom data.
   */
  @Element(name = "customData", required = true)
  private String customData;

  /**
   * Base trigger constructor.
   */
  public BaseTrigger() {
  }

  /**
   * Gets domain server id.
   * 
   * @return domain server id
   */
  public String getDomainServerID() {
    return domainServerID;
  }

  /**
   * Sets domain server id.
   * 
   * @param domainServerID the new domain server id
   */
  public void setDomainServerID(String domainServerID) {
    this.domainServerID = domainServerID;
  }

  /**
   * Gets the custom data.
   * 
   * @return the custom data
   */
  public String getCustomData() {
    return customData;
  }

  /**
   * Sets the custom data.
   * 
   * @param customData the new custom data
   */
  public void setCustomData(String customData) {
    this.customData = customData;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Write order must match the read order in the Parcel constructor. Swapping these two calls
    // swaps the fields on the receiving side.
    dest.writeString(domainServerID);
    dest.writeString(customData);
  }

  public static final Parcelable.Creator<BaseTrigger> CREATOR =
      new Parcelable.Creator<BaseTrigger>() {

        @Override
        public BaseTrigger[] newArray(int size) {
          return new BaseTrigger[size];
        }

        @Override
        public BaseTrigger createFromParcel(Parcel source) {
          return new BaseTrigger(source);
        }
      };

  /**
   * Construction for parcel.
   * 
   * @param source parcel
   */
  public BaseTrigger(Parcel source) {
    // Reads in the order writeToParcel wrote. A null string written comes back as null.
    domainServerID = source.readString();
    customData = source.readString();
  }

}
