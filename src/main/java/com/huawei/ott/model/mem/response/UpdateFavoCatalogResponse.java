/*
 * Gives the UpdateFavoCatalogResp reply a dedicated type over BaseActionResponse with no extra
 * fields. XML binding and parcel layout both come from the base class.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

/**
 * Strict by default: child elements not mapped in the base class cause the parse to fail.
 */
@Root(name = "UpdateFavoCatalogResp")
public class UpdateFavoCatalogResponse extends BaseActionResponse {

  public UpdateFavoCatalogResponse() {
  }

  public UpdateFavoCatalogResponse(final Parcel in) {
    super(in);
  }

  /**
   * Looked up by name on the concrete class written to the parcel, so this subclass is rebuilt as
   * itself and not as its parent.
   */
  public static final Parcelable.Creator<UpdateFavoCatalogResponse> CREATOR = new Parcelable.Creator<UpdateFavoCatalogResponse>() {
                                                                             public UpdateFavoCatalogResponse[] newArray(final int size) {
                                                                               return new UpdateFavoCatalogResponse[size];
                                                                             }

                                                                             public UpdateFavoCatalogResponse createFromParcel(final Parcel in) {
                                                                               return new UpdateFavoCatalogResponse(in);
                                                                             }
                                                                           };

  public int describeContents() {
    return 0;
  }
}
