/*
 * Gives the SortFavoResp reply its own XML root and Parcelable type while holding no fields of its
 * own. Its values and its inherited writeToParcel come from BaseErrorResponse.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

/**
 * Model class which is used to parse the sort favourites response from the server
 * 
 */
@Root(name = "SortFavoResp")
public class SortFavoResponse extends BaseErrorResponse {

  /**
   * Simple XML creates the object through this constructor. The root sets no strict flag, so the
   * default strict mode rejects unexpected child elements.
   */
  public SortFavoResponse() {
  }

  public SortFavoResponse(final Parcel in) {
    // Reads only what the inherited writeToParcel wrote, so the two must stay in step.
    super(in);
  }

  public static final Parcelable.Creator<SortFavoResponse> CREATOR = new Parcelable.Creator<SortFavoResponse>() {
                                                                     public SortFavoResponse[] newArray(final int size) {
                                                                       return new SortFavoResponse[size];
                                                                     }

                                                                     public SortFavoResponse createFromParcel(final Parcel in) {
                                                                       return new SortFavoResponse(in);
                                                                     }
                                                                   };

  public int describeContents() {
    return 0;
  }

}
