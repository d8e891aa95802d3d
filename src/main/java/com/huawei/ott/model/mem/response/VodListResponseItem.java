/*
 * Holds one response entry with a name and a nested VodListResponseMessage. Simple XML parses it
 * and it passes between components as a Parcelable. Only getters are offered, so its values come
 * from XML parsing or from a parcel. writeToParcel stores the name and then the message, and the
 * Parcel constructor reads them in that order.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Non-strict: extra child elements are ignored.
 */
@Root(name = "response", strict = false)
public class VodListResponseItem implements Parcelable {

  /**
   * Both name and msg are required, so a response lacking either fails to parse.
   */
  @Element(name = "name")
  private String name;

  @Element(name = "msg")
  private VodListResponseMessage message;

  /**
   * @return the name
   */
  public String getName() {
    return name;
  }

  /**
   * @return the message
   */
  public VodListResponseMessage getMessage() {
    return message;
  }

  public VodListResponseItem() {
  }

  public VodListResponseItem(final Parcel source) {
    name = source.readString();
    // The class loader resolves the message class recorded by writeParcelable.
    message = source.readParcelable(VodListResponseMessage.class.getClassLoader());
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

  public static final Parcelable.Creator<VodListResponseItem> CREATOR = new Parcelable.Creator<VodListResponseItem>() {
                                                                        public VodListResponseItem[] newArray(final int size) {
                                                                          return new VodListResponseItem[size];
                                                                        }

                                                                        public VodListResponseItem createFromParcel(final Parcel source) {
                                                                          return new VodListResponseItem(source);
                                                                        }
                                                                      };
}
