/*
 * Reply for the SetCreditCardPaymentResp root, read with strict = false so unknown content is
 * ignored. It adds to BaseActionResponse only named result codes, which nothing in this class
 * reads.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

@Root(name = "SetCreditCardPaymentResp", strict = false)
public class SetCreditCardPaymentResponse extends BaseActionResponse implements Parcelable {


  public static final Parcelable.Creator<SetCreditCardPaymentResponse> CREATOR = new Creator<SetCreditCardPaymentResponse>() {

      @Override
      public SetCreditCardPaymentResponse[] newArray(int size) {
        return new SetCreditCardPaymentResponse[size];
      }

      @Override
      public SetCreditCardPaymentResponse createFromParcel(Parcel source) {
        return new SetCreditCardPaymentResponse(source);
      }

  };

  /**
   * SUCCESS is 0 and each failure code is a distinct nonzero value. INVALID_PARAMETER and
   * FAILED_TO_CONNECT_IB have the same values as constants in SetMobilePaymentResponse.
   */
  public static final int SUCCESS = 0x00000000;

  public static final int INVALID_PARAMETER = 0x05000001;

  public static final int CREDIT_CARD_EXISTS = 0x0520009A;

  public static final int INVALID_CREDIT_CARD = 0x0520009C;

  public static final int FAILED_TO_CONNECT_IB = 0x05310003;

  public SetCreditCardPaymentResponse() {
      super();
  }

  public SetCreditCardPaymentResponse(Parcel source) {
      super(source);
  }

  @Override
  public int describeContents() {
      return 0;
  }

}
