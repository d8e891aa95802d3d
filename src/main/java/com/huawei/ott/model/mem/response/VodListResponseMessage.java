/*
 * Wraps an optional VodListResp result inside a msg element and adds the fields of BaseResponse.
 * VodListResponseItem reaches the list through this layer. Its parcel form is the base data
 * followed by the nested response object, read back in that order.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Strict: any child of msg that matches neither VodListResp nor an inherited field makes
 * deserialization fail.
 */
@Root(name = "msg", strict = true)
public class VodListResponseMessage extends BaseResponse implements Parcelable {

  /**
   * Optional; when absent the field stays null, and a null written by writeParcelable reads back
   * as null.
   */
  @Element(name = "VodListResp", required = false)
  private VodListResponse vodListResponse;

  /**
   * @return the vodListResponse
   */
  public VodListResponse getVodListResponse() {
    return vodListResponse;
  }

  public VodListResponseMessage() {
  }

  public VodListResponseMessage(final Parcel source) {
    super(source);
    // Must come after super(source) since writeToParcel writes the base fields first.
    vodListResponse = source.readParcelable(VodListResponse.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    super.writeToParcel(dest, flags);
    dest.writeParcelable(vodListResponse, flags);
  }

  public static final Parcelable.Creator<VodListResponseMessage> CREATOR = new Parcelable.Creator<VodListResponseMessage>() {
                                                                          public VodListResponseMessage[] newArray(final int size) {
                                                                            return new VodListResponseMessage[size];
                                                                          }

                                                                          public VodListResponseMessage createFromParcel(final Parcel source) {
                                                                            return new VodListResponseMessage(source);
                                                                          }
                                                                        };
}
