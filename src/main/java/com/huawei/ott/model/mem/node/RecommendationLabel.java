/*
 * Carries a label with a numeric type, an id, an image string and an integer order, read by
 * simple-xml or set through the four-argument constructor. The four fields cross a Parcel in a
 * fixed order and are also Java-serializable.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Middleware bean, read and written with simple-xml.
 */
@Root(name = "recommendationLabel", strict = false)
public class RecommendationLabel implements Parcelable, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    @Element(name = "type", required = false)
    private int type;

    @Element(name = "id", required = false)
    private String id;

    @Element(name = "img", required = false)
    private String img;

    /**
     * Only stored; nothing in this class sorts by it. An absent element leaves it at zero, the
     * same as an explicit zero.
     */
    @Element(name = "order", required = false)
    private int order;

    public RecommendationLabel() {
    }

    public RecommendationLabel(int type, String id, String img, int order) {
        this.type = type;
        this.id = id;
        this.img = img;
        this.order = order;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Reads type, id, img and order in writeToParcel's order. The two ints arrive as boxed
     * Integers and are unboxed, so swapping an int position with a string position would throw a
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    protected RecommendationLabel(Parcel source) {
        type = (Integer) source.readValue(getClass().getClassLoader());
        id = (String) source.readValue(getClass().getClassLoader());
        img = (String) source.readValue(getClass().getClassLoader());
        order = (Integer) source.readValue(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(type);
        dest.writeValue(id);
        dest.writeValue(img);
        dest.writeValue(order);
    }

    /**
     * Recreates labels from a Parcel through the protected constructor; newArray gives an array of
     * nulls.
     */
    public static final Parcelable.Creator<RecommendationLabel> CREATOR = new Parcelable.Creator<RecommendationLabel>() {
        @Override
        public RecommendationLabel createFromParcel(Parcel source) {
            return new RecommendationLabel(source);
        }

        @Override
        public RecommendationLabel[] newArray(int size) {
            return new RecommendationLabel[size];
        }
    };
}
