/*
 * Keeps five picture elements as raw comma-separated URL strings and picks single URLs out of them
 * on read. Most getters return only the first entry through first, while getPosterOfSize indexes
 * the poster list by a PictureSize ordinal. simple-xml fills the raw fields, and the Parcel
 * carries them as plain strings written and read in the same field order.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import java.io.Serializable;

/**
 * The pictures of a content: each element holds a comma-separated list of URLs (posters from the
 * smallest to the largest size).
 */
@Root(name = "picture", strict = false)
public class Picture implements Parcelable, Serializable {

    private static final long serialVersionUID = 1L;

    /** Poster sizes, in the order the poster list gives them. */
    public enum PictureSize {
        /**
         * Ordinals 0 to 3 serve as list indexes, so reordering these constants changes which
         * poster each size selects.
         */
        S, M, L, XL
    }

    @Element(name = "poster", required = false)
    private String poster;

    @Element(name = "still", required = false)
    private String still;

    @Element(name = "icon", required = false)
    private String icon;

    @Element(name = "ad", required = false)
    private String ad;

    @Element(name = "background", required = false)
    private String background;

    public Picture() {
    }

    protected Picture(Parcel source) {
        poster = source.readString();
        still = source.readString();
        icon = source.readString();
        ad = source.readString();
        background = source.readString();
    }

    /**
     * Null or empty input comes back as is; otherwise the text before the first comma is trimmed,
     * so " a.jpg , b.jpg" gives "a.jpg" and ",b.jpg" gives an empty string.
     */
    private static String first(String raw) {
        if (raw == null || raw.isEmpty()) {
            return raw;
        }
        return raw.split(",")[0].trim();
    }

    /** The poster of that size, or the first poster when the list is shorter. */
    public String getPosterOfSize(PictureSize size) {
        // Unlike getPoster, which returns an empty poster string unchanged, this returns null for
        // an empty one.
        if (poster == null || poster.isEmpty()) {
            return null;
        }
        // split drops trailing empty pieces, so "s.jpg,m.jpg," yields two entries. Asking for L
        // (ordinal 2) then falls back to index 0, giving "s.jpg", while M gives "m.jpg".
        String[] posters = poster.split(",");
        return posters[size.ordinal() < posters.length ? size.ordinal() : 0].trim();
    }

    public String getPoster() {
        return first(poster);
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getStill() {
        return first(still);
    }

    public String getStillRaw() {
        return still;
    }

    public void setStill(String still) {
        this.still = still;
    }

    public String getIcon() {
        return first(icon);
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAd() {
        return first(ad);
    }

    public String getAdRaw() {
        return ad;
    }

    public void setAd(String ad) {
        this.ad = ad;
    }

    public String getRawBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(poster);
        dest.writeString(still);
        dest.writeString(icon);
        dest.writeString(ad);
        dest.writeString(background);
    }

    public static final Parcelable.Creator<Picture> CREATOR = new Parcelable.Creator<Picture>() {
        @Override
        public Picture createFromParcel(Parcel source) {
            return new Picture(source);
        }

        @Override
        public Picture[] newArray(int size) {
            return new Picture[size];
        }
    };
}
