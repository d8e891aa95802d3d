/*
 * Types the UpdateMyChannelNoResp reply as a BaseActionResponse that adds nothing. Parsing fills
 * inherited fields and parcelling relies on the base class format.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

/**
 * Leaves strict mode at its default, so an unexpected child element aborts deserialization.
 */
@Root(name = "UpdateMyChannelNoResp")
public class UpdateMyChannelNoResponse extends BaseActionResponse {

  public UpdateMyChannelNoResponse() {
  }

  public UpdateMyChannelNoResponse(final Parcel in) {
    // Delegates all reading to the base constructor, which must consume exactly what the inherited
    // writeToParcel produced.
    super(in);
  }

  public static final Parcelable.Creator<UpdateMyChannelNoResponse> CREATOR = new Parcelable.Creator<UpdateMyChannelNoResponse>() {
                                                                             public UpdateMyChannelNoResponse[] newArray(final int size) {
                                                                               return new UpdateMyChannelNoResponse[size];
                                                                             }

                                                                             public UpdateMyChannelNoResponse createFromParcel(final Parcel in) {
                                                                               return new UpdateMyChannelNoResponse(in);
                                                                             }
                                                                           };

  /**
   * Zero declares that the flattened form holds no file descriptors.
   */
  public int describeContents() {
    return 0;
  }
}
