/*
 * Holds the VasListResp reply on top of BaseResponse: a reported total count and an optional list
 * of Vas entries. Simple XML fills both fields from counttotal and vaslist. The parcel form
 * appends the count and then the list after the base data, and the Parcel constructor reads them
 * back in that order. The count is stored as given and never recomputed from the list's size.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.Vas;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Strict by default, so unmapped child elements make parsing fail.
 */
@Root(name = "VasListResp")
public class VasListResponse extends BaseResponse implements Parcelable {

  /**
   * Optional int: when counttotal is missing it keeps its default of 0, which cannot be told apart
   * from a real zero.
   */
  @Element(name = "counttotal", required = false)
  private int countTotal;

  /**
   * Optional; a reply without vaslist leaves the field null rather than an empty list.
   */
  @ElementList(name = "vaslist", required = false, type = Vas.class)
  private List<Vas> vasList;

  /**
   * @return the countTotal
   */
  public int getVasCount() {
    return countTotal;
  }

  /**
   * @param countTotal
   *          the countTotal to set
   */
  public void setVasCount(final int countTotal) {
    this.countTotal = countTotal;
  }

  /**
   * @return the vasList
   */
  public List<Vas> getVasList() {
    return vasList;
  }

  /**
   * @param vasList
   *          the vasList to set
   */
  public void setVasList(final List<Vas> vasList) {
    this.vasList = vasList;
  }

  public VasListResponse() {
  }

  public VasListResponse(final Parcel source) {
    super(source);
    countTotal = source.readInt();
    // readArrayList returns an ArrayList, or null when writeList was given null, so the list's
    // original implementation type is not kept.
    vasList = source.readArrayList(Vas.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    super.writeToParcel(dest, flags);
    dest.writeInt(countTotal);
    dest.writeList(vasList);
  }

  public static final Parcelable.Creator<VasListResponse> CREATOR = new Parcelable.Creator<VasListResponse>() {
                                                                    public VasListResponse[] newArray(final int size) {
                                                                      return new VasListResponse[size];
                                                                    }

                                                                    public VasListResponse createFromParcel(final Parcel source) {
                                                                      return new VasListResponse(source);
                                                                    }
                                                                  };
}
