/*
 * Holds one parsed response entry made of a name and a nested message. Simple XML fills it from a
 * response element and skips children other than name and msg, because the root is not strict. The
 * msg element goes to SitcomListResponseMessage, which holds an optional SitcomListResponse, so
 * the sitcom list sits two levels down. Parcelling mirrors that nesting: writeToParcel writes the
 * name and then the message object, and the Parcel constructor reads them back in that order.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Model class which is used to parse the sitcom list response from the
 * server
 */
@Root(name = "response", strict = false)
public class SitcomListResponseItem implements Parcelable {

  /**
   * Required by default, so a response without a name element fails to deserialize instead of
   * leaving null.
   */
  @Element(name = "name")
  private String name;

  /**
   * Also required; a response lacking msg is rejected during parsing.
   */
  @Element(name = "msg")
  private SitcomListResponseMessage message;

  /**
   * @return the name
   */
  public String getName() {
    return name;
  }

  /**
   * @param name
   *          the name to set
   */
  public void setName(final String name) {
    this.name = name;
  }

  /**
   * @return the message
   */
  public SitcomListResponseMessage getMessage() {
    return message;
  }

  /**
   * @param message
   *          the message to set
   */
  public void setMessage(final SitcomListResponseMessage message) {
    this.message = message;
  }

  public SitcomListResponseItem() {
  }

  public SitcomListResponseItem(final Parcel source) {
    name = source.readString();
    // Read after name because writeToParcel writes them in that order. A null message written by
    // writeParcelable reads back as null.
    message = source.readParcelable(SitcomListResponseMessage.class.getClassLoader());
  }


  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeString(name);
    dest.writeParcelable(message, flags);
  }

  public static final Parcelable.Creator<SitcomListResponseItem> CREATOR = new Parcelable.Creator<SitcomListResponseItem>() {
                                                                           public SitcomListResponseItem[] newArray(final int size) {
                                                                             return new SitcomListResponseItem[size];
                                                                           }

                                                                           public SitcomListResponseItem createFromParcel(final Parcel source) {
                                                                             return new SitcomListResponseItem(source);
                                                                           }
                                                                         };
}
