/*
 * Describes one cast member by ID, role type and name, read from a casts XML element and sent
 * across a Parcel or through Java serialization. toString and getFollowableDescription both return
 * only castName, so the same text stands for the member in either use.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict = false ignores unknown child elements; all three fields are optional and stay null when
 * their elements are absent.
 */
@Root(name = "casts", strict = false)
public class CastInfo implements Serializable, Parcelable, Followable {

  private static final long serialVersionUID = 959875883184113576L;

  /**
   * Element names come from the field names castId, roleType and castName, since none is given
   * explicitly.
   */
  @Element(required = false)
  private String castId;

  @Element(required = false)
  private String roleType;

  @Element(required = false)
  private String castName;

  public String getCastId() {
    return castId;
  }

  public void setCastId(String castId) {
    this.castId = castId;
  }

  public String getRoleType() {
    return roleType;
  }

  public void setRoleType(String roleType) {
    this.roleType = roleType;
  }

  public String getCastName() {
    return castName;
  }

  public void setCastName(String castName) {
    this.castName = castName;
  }

  public CastInfo() {

  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(castId);
    dest.writeString(roleType);
    dest.writeString(castName);
  }

  /**
   * Must read castId, roleType and castName in the order writeToParcel writes them, or values land
   * in the wrong fields.
   */
  public CastInfo(Parcel source) {
    castId = source.readString();
    roleType = source.readString();
    castName = source.readString();
  }

  public static final Parcelable.Creator<CastInfo> CREATOR =
      new Parcelable.Creator<CastInfo>() {

        @Override
        public CastInfo[] newArray(int size) {
          return new CastInfo[size];
        }

        @Override
        public CastInfo createFromParcel(Parcel source) {
          return new CastInfo(source);
        }
      };

  /**
   * Returns the bare name rather than a dump of all fields, matching getFollowableDescription.
   */
  @Override
  public String toString() {
    return castName;
  }

  @Override
  public String getFollowableDescription() {
    return castName;
  }

}
