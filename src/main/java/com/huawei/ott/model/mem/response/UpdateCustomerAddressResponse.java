/*
 * Binds the UpdateCustomerAddrResp reply to BaseActionResponse without adding fields. XML mapping
 * and parcel content are inherited, and non-strict parsing lets unknown child elements pass.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

@Root(name = "UpdateCustomerAddrResp", strict = false)
public class UpdateCustomerAddressResponse extends BaseActionResponse implements Parcelable {

  public UpdateCustomerAddressResponse() {
  }

  public UpdateCustomerAddressResponse(final Parcel source) {
    super(source);
  }


  @Override
  public int describeContents() {
    return 0;
  }


  /**
   * Kept per subclass so a parcelled instance is recreated as this type.
   */
  public static final Parcelable.Creator<UpdateCustomerAddressResponse> CREATOR = new Parcelable.Creator<UpdateCustomerAddressResponse>() {

    public UpdateCustomerAddressResponse[] newArray(final int size) {
      return new UpdateCustomerAddressResponse[size];
    }

    public UpdateCustomerAddressResponse createFromParcel(final Parcel source) {
      return new UpdateCustomerAddressResponse(source);
    }
  };

}
