/*
 * Maps the TransferPrepaidAccountResp reply onto BaseActionResponse and adds no fields, so XML
 * binding and parcel layout are those of the base class. The root is not strict, so extra child
 * elements are ignored instead of rejected.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

/**
 * Model class which is used to parse the transferPrepaidAccount response from the server
 */
@Root(name = "TransferPrepaidAccountResp", strict = false)
public class TransferPrepaidAccountResponse extends BaseActionResponse implements Parcelable {


  public TransferPrepaidAccountResponse() {
  }

  public TransferPrepaidAccountResponse(final Parcel source) {
    // State is restored only by the base constructor, matching the inherited writeToParcel.
    super(source);
  }

  @Override
  public int describeContents() {
    return 0;
  }


  public static final Parcelable.Creator<TransferPrepaidAccountResponse> CREATOR = new Parcelable.Creator<TransferPrepaidAccountResponse>() {

    public TransferPrepaidAccountResponse[] newArray(final int size) {
      return new TransferPrepaidAccountResponse[size];
    }

    public TransferPrepaidAccountResponse createFromParcel(final Parcel source) {
      return new TransferPrepaidAccountResponse(source);
    }
  };

}
