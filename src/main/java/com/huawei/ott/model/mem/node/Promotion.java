/*
 * Maps a promotion XML element holding an id, name and description, and carries it through a
 * Parcel or Java serialization. Product keeps a list of these objects.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict=false lets unknown child elements pass, but all three fields are required, so an element
 * missing any of them fails parsing.
 */
@SuppressWarnings("serial")
@Root(name = "promotion", strict = false)
public class Promotion implements Serializable, Parcelable {

    /**
     * Rebuilds promotions from a Parcel. Product's readArrayList uses it for each list element.
     */
    public static final Parcelable.Creator<Promotion> CREATOR = new Parcelable.Creator<Promotion>() {

        public Promotion[] newArray(int size) {
            return new Promotion[size];
        }

        public Promotion createFromParcel(Parcel source) {
            return new Promotion(source);
        }

    };

    /**
     * A fixed serialVersionUID keeps serialized forms compatible while the fields stay unchanged.
     */
    private static final long serialVersionUID = -4948216273771475649L;
    @Element(required = true)
    private String id;
    @Element(required = true)
    private String name;
    @Element(required = true)
    private String description;

    public Promotion() {
    }

    /**
     * Reads id, name and description in the order writeToParcel writes them.
     */
    public Promotion(Parcel source) {
        this.id = source.readString();
        this.name = source.readString();
        this.description = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(description);
    }
}
