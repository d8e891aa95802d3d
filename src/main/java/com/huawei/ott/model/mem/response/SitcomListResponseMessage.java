/*
 * Wraps the optional sitcom list result found inside a msg element, so SitcomListResponseItem
 * reaches it through one more level of nesting. Simple XML fills the single field during parsing.
 * writeToParcel and the Parcel constructor carry that one object across processes and leave its
 * content to the nested type's own Parcelable code.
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
@Root(name = "msg", strict = true)
public class SitcomListResponseMessage implements Parcelable {

  /**
   * Optional: when SitcomListResp is absent the field stays null and msg still parses. The msg
   * root is strict, so any other child element makes parsing fail rather than being ignored.
   */
  @Element(name = "SitcomListResp", required = false)
  private SitcomListResponse sitcomsListResponse;

  /**
   * @return the sitcomsListResponse
   */
  public SitcomListResponse getSitcomsListResponse() {
    return sitcomsListResponse;
  }

  /**
   * @param sitcomsListResponse
   *          the sitcomsListResponse to set
   */
  public void setSitcomsListResponse(final SitcomListResponse sitcomsListResponse) {
    this.sitcomsListResponse = sitcomsListResponse;
  }

  public SitcomListResponseMessage() {
  }

  public SitcomListResponseMessage(final Parcel source) {
    // The class loader resolves the class name that writeParcelable stored. A null written value
    // reads back as null.
    sitcomsListResponse = source.readParcelable(SitcomListResponse.class.getClassLoader());
  }


  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeParcelable(sitcomsListResponse, flags);
  }

  public static final Parcelable.Creator<SitcomListResponseMessage> CREATOR = new Parcelable.Creator<SitcomListResponseMessage>() {
                                                                              public SitcomListResponseMessage[] newArray(final int size) {
                                                                                return new SitcomListResponseMessage[size];
                                                                              }

                                                                              public SitcomListResponseMessage createFromParcel(final Parcel source) {
                                                                                return new SitcomListResponseMessage(source);
                                                                              }
                                                                            };
}
