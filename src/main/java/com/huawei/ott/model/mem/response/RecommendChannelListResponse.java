/*
 * Maps the RecommendChannelListResp root onto the fields and parcel layout inherited from
 * ChannelListResponse, adding only the Parcelable creator.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

@Root(name = "RecommendChannelListResp")
public class RecommendChannelListResponse extends ChannelListResponse implements Parcelable {


  public static final Creator<RecommendChannelListResponse> CREATOR = new Creator<RecommendChannelListResponse>() {

      @Override
      public RecommendChannelListResponse[] newArray(int size) {
          return new RecommendChannelListResponse[size];
      }

      @Override
      public RecommendChannelListResponse createFromParcel(Parcel source) {
          return new RecommendChannelListResponse(source);
      }

  };

  public RecommendChannelListResponse() {
      super();
  }

  /**
   * Reads exactly what the inherited writeToParcel writes, because this class adds no fields of
   * its own.
   */
  public RecommendChannelListResponse(Parcel source) {
      super(source);
  }

  @Override
  public int describeContents() {
      return 0;
  }

}
