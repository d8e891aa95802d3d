/*
 * Extends BaseActionResponse with one optional timezone string taken from the UpdateTimeZoneResp
 * reply. Parcelling appends that string after the base class's data. The Parcel constructor reads
 * it back after super, so both sides keep the same order.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * No strict flag, so default strict parsing fails on unknown child elements.
 */
@Root(name = "UpdateTimeZoneResp")
public class UpdateTimeZoneResponse extends BaseActionResponse implements Parcelable {

  /**
   * Optional, so a reply without timezone leaves the field null. A null written by writeString
   * reads back as null.
   */
  @Element(name = "timezone", required = false)
  private String timezone;


  /**
   * @return the timezone
   */
  public String getTimezone() {
    return timezone;
  }


  /**
   * @param timezone
   *          the timezone to set
   */
  public void setTimezone(final String timezone) {
    this.timezone = timezone;
  }

  public UpdateTimeZoneResponse() {
  }

  public UpdateTimeZoneResponse(final Parcel source) {
    super(source);
    // Must follow super(source) because writeToParcel writes the base fields first.
    timezone = source.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }


  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(timezone);
  }


  public static final Parcelable.Creator<UpdateTimeZoneResponse> CREATOR = new Parcelable.Creator<UpdateTimeZoneResponse>() {

    public UpdateTimeZoneResponse[] newArray(final int size) {
      return new UpdateTimeZoneResponse[size];
    }

    public UpdateTimeZoneResponse createFromParcel(final Parcel source) {
      return new UpdateTimeZoneResponse(source);
    }
  };

}
