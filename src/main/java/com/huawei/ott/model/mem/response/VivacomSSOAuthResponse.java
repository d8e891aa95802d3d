/*
 * Extends AuthenticateResponse with an optional list of VivacomSubscriber entries and an optional
 * retmsgBG string, both filled by Simple XML. The root is not strict, so unmatched child elements
 * are ignored. Parcelling appends the list and then the string after whatever the base class
 * writes. The Parcel constructor reads them back in that same order after super(source).
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.VivacomSubscriber;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * SSO authentication response
 */
@Root(name = "VivacomSSOAuthResp", strict = false)
public class VivacomSSOAuthResponse extends AuthenticateResponse implements Parcelable {

  /**
   * Optional; the element type comes from the field's generic List type, and a missing element
   * leaves the field null.
   */
  @ElementList(name = "vivacomSubscribers", required = false)
  private List<VivacomSubscriber> vivacomSubscribers;

  @Element(name = "retmsgBG", required = false)
  private String retmsgBG;


  /**
   * @return the vivacomSubscribers
   */
  public List<VivacomSubscriber> getVivacomSubscribers() {
    return vivacomSubscribers;
  }


  /**
   * @param vivacomSubscribers
   *          the vivacomSubscribers to set
   */
  public void setVivacomSubscribers(final List<VivacomSubscriber> vivacomSubscribers) {
    this.vivacomSubscribers = vivacomSubscribers;
  }


  /**
   * @return the retmsgBG
   */
  public String getRetmsgBG() {
    return retmsgBG;
  }


  /**
   * @param retmsgBG
   *          the retmsgBG to set
   */
  public void setRetmsgBG(final String retmsgBG) {
    this.retmsgBG = retmsgBG;
  }


  public VivacomSSOAuthResponse() {
  }

  public VivacomSSOAuthResponse(final Parcel source) {
    super(source);
    // Read after the base fields and before retmsgBG, matching writeToParcel. A null list written
    // by writeList reads back as null.
    vivacomSubscribers = source.readArrayList(VivacomSubscriber.class.getClassLoader());
    retmsgBG = source.readString();
  }


  @Override
  public int describeContents() {
    return 0;
  }


  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    super.writeToParcel(dest, flags);
    dest.writeList(vivacomSubscribers);
    dest.writeString(retmsgBG);
  }


  public static final Parcelable.Creator<VivacomSSOAuthResponse> CREATOR = new Parcelable.Creator<VivacomSSOAuthResponse>() {

    public VivacomSSOAuthResponse[] newArray(final int size) {
      return new VivacomSSOAuthResponse[size];
    }

    public VivacomSSOAuthResponse createFromParcel(final Parcel source) {
      return new VivacomSSOAuthResponse(source);
    }
  };
}
