/*
 * Reply for the SetDefaultProfileResp root. Unlike most of its neighbors, it builds on
 * BaseErrorResponse and inherits that class's fields and parcel layout.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

/**
 * 设置默认模板返回信息
 *
 */
@Root(name = "SetDefaultProfileResp")
public class SetDefaultProfileResponse extends BaseErrorResponse {

  public static final Creator<SetDefaultProfileResponse> CREATOR = new Creator<SetDefaultProfileResponse>() {

      @Override
      public SetDefaultProfileResponse[] newArray(int size) {
        return new SetDefaultProfileResponse[size];
      }

      @Override
      public SetDefaultProfileResponse createFromParcel(Parcel source) {
        return new SetDefaultProfileResponse(source);
      }

  };

  public SetDefaultProfileResponse() {
      super();
  }

  /**
   * The base reads everything, matching its own writeToParcel.
   */
  public SetDefaultProfileResponse(Parcel source) {
      super(source);
  }

  @Override
  public int describeContents() {
      return 0;
  }

}
