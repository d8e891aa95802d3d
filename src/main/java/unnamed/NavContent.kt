/*
 * Carries channel, program, category, limit and offset across Parcel boundaries. Fields are
 * written in a fixed order, and the creator reads them back in that same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class NavContent(
    val channel: String,
    val program: String,
    val category: String,
    val limit: Int,
    val offset: Int
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(channel)
            writeString(program)
            writeString(category)
            writeInt(limit)
            writeInt(offset)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        final val CREATOR: Parcelable.Creator<NavContent> = NavContentCreator()
    }

    class NavContentCreator : Parcelable.Creator<NavContent> {
        /**
         * Reads must match the order used in writeToParcel. A null string makes the non-null
         * assertion throw.
         */
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            NavContent(
                readString()!!,
                readString()!!,
                readString()!!,
                readInt(),
                readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<NavContent?>(size)


    }

}
