/*
 * Carries one section's content query fields as parsed by Gson, and can be passed between Android
 * components through a Parcel; writeToParcel and CREATOR must use the same field order.
 */
package com.cylara.live.data.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Content(
    @SerializedName("channel") val channel: String?,
    @SerializedName("program") val program: String?,
    @SerializedName("category") val category: String?,
    @SerializedName("limit") val limit: Int?,
    @SerializedName("offset") val offset: Int?,
    @SerializedName("title") val title: String?

) : Parcelable {

    /**
     * The order is channel, program, category, limit, offset, title; reordering these writes
     * without matching CREATOR shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channel)
        parcel.writeString(program)
        parcel.writeString(category)
        // Nullable ints are written as a presence flag followed by the value
        if (limit == null) {
            parcel.writeInt(0)
        } else {
            // For limit 20 this writes 1 and then 20; for null only 0 is written.
            parcel.writeInt(1)
            parcel.writeInt(limit)
        }
        if (offset == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(offset)
        }
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Content> {
        /**
         * A 0 flag yields null without a second read, since no value followed it.
         */
        override fun createFromParcel(parcel: Parcel): Content {
            return Content(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }
    }
}
