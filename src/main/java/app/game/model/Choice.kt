/*
 * Choice holds one answer option's text and identifier and can travel through an Android Parcel.
 * The parcel constructor reads the two strings in the order writeToParcel writes them, and CREATOR
 * rebuilds instances from that constructor.
 */
package app.game.model

import android.os.Parcel
import android.os.Parcelable

data class Choice(val content: String, val id: String) : Parcelable {
    /**
     * The read order must match writeToParcel, content then id, and a null string read back
     * becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Choice> {
        override fun createFromParcel(parcel: Parcel): Choice {
            return Choice(parcel)
        }

        override fun newArray(size: Int): Array<Choice?> {
            return arrayOfNulls(size)
        }
    }
}
