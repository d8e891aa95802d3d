/*
 * Reply for the SetMobilePaymentResp root, read leniently with strict = false. It adds to
 * BaseActionResponse only named result codes, which nothing in this class reads.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

@Root(name = "SetMobilePaymentResp", strict = false)
public class SetMobilePaymentResponse extends BaseActionResponse implements Parcelable {


	public static final Parcelable.Creator<SetMobilePaymentResponse> CREATOR = new Creator<SetMobilePaymentResponse>() {

		@Override
		public SetMobilePaymentResponse[] newArray(int size) {
			return new SetMobilePaymentResponse[size];
		}

		@Override
		public SetMobilePaymentResponse createFromParcel(Parcel source) {
			return new SetMobilePaymentResponse(source);
		}

	};

	/**
	 * SUCCESS is 0. INVALID_MSISDN has the same value as INVALID_PARAMETER in the credit card
	 * reply, and FAILED_TO_CONNECT_IB matches its constant of the same name.
	 */
	public static final int SUCCESS = 0x00000000;
	  /**
	   * INVALID_MSISDN 输入参数有误
	   */
	public static final int INVALID_MSISDN = 0x05000001;
	  /**
		 * ALREADY_EXISTS 已存在
		 */
	public static final int ALREADY_EXISTS = 0x0520009B;
	  /**
		 * FAILED_TO_CONNECT_IB 连接IB失败
		 */
	public static final int FAILED_TO_CONNECT_IB = 0x05310003;

	public SetMobilePaymentResponse() {
      super();
  }

	public SetMobilePaymentResponse(Parcel source) {
      super(source);
  }

	@Override
	public int describeContents() {
      return 0;
  }

}
