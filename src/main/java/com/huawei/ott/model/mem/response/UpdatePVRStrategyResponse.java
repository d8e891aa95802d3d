/*
 * Maps the UpdatePVRStrategyResp reply onto BaseActionResponse with no added state. It reuses the
 * base class for both XML binding and parcel format.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

/**
 * No strict flag is given, so Simple XML's strict default rejects unmapped child elements.
 */
@Root(name = "UpdatePVRStrategyResp")
public class UpdatePVRStrategyResponse extends BaseActionResponse {

  public UpdatePVRStrategyResponse() {
  }

  public UpdatePVRStrategyResponse(final Parcel in) {
    // Reads nothing of its own. The base constructor consumes the fields in the order the
    // inherited writeToParcel wrote them.
    super(in);
  }

  public static final Parcelable.Creator<UpdatePVRStrategyResponse> CREATOR = new Parcelable.Creator<UpdatePVRStrategyResponse>() {
                                                                            public UpdatePVRStrategyResponse[] newArray(final int size) {
                                                                              return new UpdatePVRStrategyResponse[size];
                                                                            }

                                                                            public UpdatePVRStrategyResponse createFromParcel(final Parcel in) {
                                                                              return new UpdatePVRStrategyResponse(in);
                                                                            }
                                                                          };

  /**
   * Returns zero because no file descriptors are flattened.
   */
  public int describeContents() {
    return 0;
  }
}
