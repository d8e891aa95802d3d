/*
 * Content type values that are parcelled by constant name.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Content type of the middleware (element "type"/"contenttype"), kept by its name.
 */
public enum ContentType implements Parcelable {
    VOD, VIDEO_VOD, AUDIO_VOD, AOD, CHANNEL, VIDEO_CHANNEL, AUDIO_CHANNEL, LIVE, PROGRAM, SUBJECT, VAS;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The name is written instead of the ordinal, so reordering the constants keeps parcelled
     * values readable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }

    public static final Parcelable.Creator<ContentType> CREATOR = new Parcelable.Creator<ContentType>() {
        @Override
        public ContentType createFromParcel(Parcel source) {
            // valueOf throws IllegalArgumentException for a name that is not a constant here, and
            // throws on a null string.
            return ContentType.valueOf(source.readString());
        }

        @Override
        public ContentType[] newArray(int size) {
            return new ContentType[size];
        }
    };
}
