/*
 * Reply for the SetDefaultPaymentResp root, read leniently with strict = false. It takes all its
 * fields and parcel layout from BaseActionResponse.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

@Root(name = "SetDefaultPaymentResp", strict = false)
public class SetDefaultPaymentResponse extends BaseActionResponse implements Parcelable {

  public static final Parcelable.Creator<SetDefaultPaymentResponse> CREATOR = new Creator<SetDefaultPaymentResponse>() {

      @Override
      public SetDefaultPaymentResponse[] newArray(int size) {
        return new SetDefaultPaymentResponse[size];
      }

      @Override
      public SetDefaultPaymentResponse createFromParcel(Parcel source) {
        return new SetDefaultPaymentResponse(source);
      }

  };

  public SetDefaultPaymentResponse() {
      super();
  }

  /**
   * Reads only what the inherited writeToParcel writes, because this class declares no fields.
   */
  public SetDefaultPaymentResponse(Parcel source) {
      super(source);
  }

  @Override
  public int describeContents() {
      return 0;
  }

}
