/*
 * Holds a program's id, name and hu from JSON and passes them through a Parcel as three strings,
 * written and read in the same order.
 */
package com.cylara.live.data.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ProgramEntity(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("hu") val hu: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(hu)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProgramEntity> {
        /**
         * The !! calls make a null string in the parcel throw NullPointerException, since all
         * three constructor parameters are non-null.
         */
        override fun createFromParcel(parcel: Parcel): ProgramEntity {
            return ProgramEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ProgramEntity?> {
            return arrayOfNulls(size)
        }
    }
}
