/*
 * Binds the UpdateCustomerResp reply to BaseActionResponse with no fields of its own. Non-strict
 * parsing ignores unknown child elements.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

@Root(name = "UpdateCustomerResp", strict = false)
public class UpdateCustomerResponse extends BaseActionResponse implements Parcelable {

  /**
   * Simple XML creates the object through this no-argument constructor before filling the
   * inherited fields.
   */
  public UpdateCustomerResponse() {
  }

  public UpdateCustomerResponse(final Parcel source) {
    // Restores only base-class state, in the order the inherited writeToParcel wrote it.
    super(source);
  }


  @Override
  public int describeContents() {
    return 0;
  }


  public static final Parcelable.Creator<UpdateCustomerResponse> CREATOR = new Parcelable.Creator<UpdateCustomerResponse>() {

    public UpdateCustomerResponse[] newArray(final int size) {
      return new UpdateCustomerResponse[size];
    }

    public UpdateCustomerResponse createFromParcel(final Parcel source) {
      return new UpdateCustomerResponse(source);
    }
  };

}
