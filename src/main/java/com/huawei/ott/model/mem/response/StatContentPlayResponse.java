/*
 * Gives the StatContentPlayResp reply its own XML root and Parcelable type with no fields of its
 * own. Its values and parcel format come entirely from BaseActionResponse.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

/**
 * Default strict parsing applies, so a child element that matches no inherited field makes
 * deserialization fail.
 */
@Root(name = "StatContentPlayResp")
public class StatContentPlayResponse extends BaseActionResponse {

  public StatContentPlayResponse() {
  }

  public StatContentPlayResponse(final Parcel in) {
    super(in);
  }

  /**
   * Android finds this field by name on the concrete class recorded in the parcel. Declaring it
   * here makes unparcelling build this type rather than the base class.
   */
  public static final Parcelable.Creator<StatContentPlayResponse> CREATOR = new Parcelable.Creator<StatContentPlayResponse>() {
                                                                            public StatContentPlayResponse[] newArray(final int size) {
                                                                              return new StatContentPlayResponse[size];
                                                                            }

                                                                            public StatContentPlayResponse createFromParcel(final Parcel in) {
                                                                              return new StatContentPlayResponse(in);
                                                                            }
                                                                          };

  public int describeContents() {
    return 0;
  }
}
