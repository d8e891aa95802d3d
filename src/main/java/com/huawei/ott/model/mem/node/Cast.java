/*
 * Holds four optional credit strings for a content item, filled from a cast XML element and
 * carried either by Java serialization or by Parcel; the Parcel path writes and reads actor,
 * director, producer and adaptor in one fixed order.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict = false lets the parser skip child elements of cast that have no matching field.
 */
@Root(name = "cast", strict = false)
public class Cast implements Serializable, Parcelable {

  /**
   * Fixed value so Java serialization keeps accepting Cast objects serialized earlier; changing it
   * makes those unreadable.
   */
  private static final long serialVersionUID = -6768100503404791412L;

  /**
   * With no name given, each XML element name is taken from the field name, so renaming a field
   * changes which element it reads.
   */
  @Element(required = false)
  String actor;

  @Element(required = false)
  String director;

  @Element(required = false)
  String producer;

  @Element(required = false)
  String adaptor;

  public String getActor() {
    return actor;
  }

  public void setActor(String actor) {
    this.actor = actor;
  }

  public String getDirector() {
    return director;
  }

  public void setDirector(String director) {
    this.director = director;
  }

  public String getProducer() {
    return producer;
  }

  public void setProducer(String producer) {
    this.producer = producer;
  }

  public String getAdaptor() {
    return adaptor;
  }

  public void setAdaptor(String adaptor) {
    this.adaptor = adaptor;
  }

  public Cast() {

  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(actor);
    dest.writeString(director);
    dest.writeString(producer);
    dest.writeString(adaptor);
  }

  public Cast(Parcel source) {
    actor = source.readString();
    director = source.readString();
    producer = source.readString();
    adaptor = source.readString();
  }

  public static final Parcelable.Creator<Cast> CREATOR =
      new Parcelable.Creator<Cast>() {

        @Override
        public Cast[] newArray(int size) {
          return new Cast[size];
        }

        @Override
        public Cast createFromParcel(Parcel source) {
          return new Cast(source);
        }
      };
}
