/*
 * Holds a CA device type and ID, parsed from a caDeviceInfo XML element by Simple XML and passed
 * between Android components as a Parcelable; writeToParcel and the Parcel constructor must handle
 * the two strings in the same order.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "caDeviceInfo", strict = false)
public class CaDeviceInfo implements Parcelable {

  /**
   * Required: parsing fails if caDeviceType is absent, while a missing caDeviceId simply stays
   * null.
   */
  @Element(name = "caDeviceType", required = true)
  private String caDeviceType;

  @Element(name = "caDeviceId", required = false)
  private String caDeviceId;

  public CaDeviceInfo() {

  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(caDeviceType);
    dest.writeString(caDeviceId);
  }

  public CaDeviceInfo(Parcel source) {
    caDeviceType = source.readString();
    caDeviceId = source.readString();
  }

  public static final Parcelable.Creator<CaDeviceInfo> CREATOR =
      new Parcelable.Creator<CaDeviceInfo>() {

        @Override
        public CaDeviceInfo[] newArray(int size) {
          return new CaDeviceInfo[size];
        }

        @Override
        public CaDeviceInfo createFromParcel(Parcel source) {
          return new CaDeviceInfo(source);
        }
      };

}
