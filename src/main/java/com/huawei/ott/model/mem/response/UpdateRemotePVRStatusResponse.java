/*
 * Models the UpdateRemotePVRStatusResp reply as a BaseActionResponse that adds no fields. Simple
 * XML fills the inherited fields, and the parcel format is the base class's unchanged.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

/**
 * Default strict mode: a child element without a matching inherited field makes parsing fail.
 */
@Root(name = "UpdateRemotePVRStatusResp")
public class UpdateRemotePVRStatusResponse extends BaseActionResponse {

  public UpdateRemotePVRStatusResponse() {
  }

  public UpdateRemotePVRStatusResponse(final Parcel in) {
    super(in);
  }

  /**
   * Android reads CREATOR from the class named in the parcel. This copy ensures the result is an
   * UpdateRemotePVRStatusResponse rather than its base type.
   */
  public static final Parcelable.Creator<UpdateRemotePVRStatusResponse> CREATOR = new Parcelable.Creator<UpdateRemotePVRStatusResponse>() {
                                                                                 public UpdateRemotePVRStatusResponse[] newArray(final int size) {
                                                                                   return new UpdateRemotePVRStatusResponse[size];
                                                                                 }

                                                                                 public UpdateRemotePVRStatusResponse createFromParcel(final Parcel in) {
                                                                                   return new UpdateRemotePVRStatusResponse(in);
                                                                                 }
                                                                               };

  public int describeContents() {
    return 0;
  }
}
