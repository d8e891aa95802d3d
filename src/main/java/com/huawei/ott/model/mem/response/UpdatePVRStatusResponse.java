/*
 * Represents the UpdatePVRStatusResp reply as a field-less subclass of BaseActionResponse. Its XML
 * content and parcel data are handled by that base.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

/**
 * Default strict parsing: unknown child elements make the reply fail to deserialize.
 */
@Root(name = "UpdatePVRStatusResp")
public class UpdatePVRStatusResponse extends BaseActionResponse {

  /**
   * Simple XML instantiates through this no-argument constructor and then sets the inherited
   * annotated fields.
   */
  public UpdatePVRStatusResponse() {
  }

  public UpdatePVRStatusResponse(final Parcel in) {
    super(in);
  }

  /**
   * Needed on this subclass so readParcelable recreates this concrete type.
   */
  public static final Parcelable.Creator<UpdatePVRStatusResponse> CREATOR = new Parcelable.Creator<UpdatePVRStatusResponse>() {
                                                                            public UpdatePVRStatusResponse[] newArray(final int size) {
                                                                              return new UpdatePVRStatusResponse[size];
                                                                            }

                                                                            public UpdatePVRStatusResponse createFromParcel(final Parcel in) {
                                                                              return new UpdatePVRStatusResponse(in);
                                                                            }
                                                                          };

  public int describeContents() {
    return 0;
  }
}
