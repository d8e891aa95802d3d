/*
 * Holds two optional nested elements, "novel" and "verimatrix", mapped by simple-xml, and carries
 * them through a Parcel or Java serialization.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Middleware bean, read and written with simple-xml.
 */
@Root(name = "ca", strict = false)
public class Ca implements Parcelable, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null when the element is absent from the XML.
     */
    @Element(name = "novel", required = false)
    private Novel novel;

    @Element(name = "verimatrix", required = false)
    private Verimatrix verimatrix;

    public Ca() {
    }

    public Novel getNovel() {
        return novel;
    }

    public void setNovel(Novel novel) {
        this.novel = novel;
    }

    public Verimatrix getVerimatrix() {
        return verimatrix;
    }

    public void setVerimatrix(Verimatrix verimatrix) {
        this.verimatrix = verimatrix;
    }

    /**
     * Reads in the order writeToParcel writes: novel, then verimatrix. Both methods must change
     * together.
     */
    @SuppressWarnings("unchecked")
    protected Ca(Parcel source) {
        novel = (Novel) source.readValue(getClass().getClassLoader());
        verimatrix = (Verimatrix) source.readValue(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue records a null as null, so an absent element stays null after unparcelling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(novel);
        dest.writeValue(verimatrix);
    }

    public static final Parcelable.Creator<Ca> CREATOR = new Parcelable.Creator<Ca>() {
        @Override
        public Ca createFromParcel(Parcel source) {
            return new Ca(source);
        }

        @Override
        public Ca[] newArray(int size) {
            return new Ca[size];
        }
    };
}
