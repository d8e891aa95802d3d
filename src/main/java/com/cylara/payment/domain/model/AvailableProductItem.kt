/*
 * Describes one purchasable product and writes its Parcelable form by hand so it can pass between
 * Android components. writeToParcel and createFromParcel must handle fields in the same order.
 * Booleans travel as ints, and the nullable realPrice is preceded by a presence flag.
 */
package com.cylara.payment.domain.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class AvailableProductItem(
        val autoRenewable: Boolean = false,
        val duration: String = "",
        val link: String = "",
        val title: String = "",
        val price: String = "",
        val id: String = "",
    var isSelected: Boolean = false,
        val realPrice: Double?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (autoRenewable) 1 else 0)
        out.writeString(duration)
        out.writeString(link)
        out.writeString(title)
        out.writeString(price)
        out.writeString(id)

        out.writeInt(if (isSelected) 1 else 0)

        // A 0 flag marks null; otherwise 1 is written and then the double, so 9.5 is stored as 1
        // followed by 9.5.
        if (realPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(realPrice)
        }
    }

    companion object CREATOR : Parcelable.Creator<AvailableProductItem> {
        override fun createFromParcel(parcel: Parcel): AvailableProductItem {
            // Reads the fields back in write order; each !! throws if the parcel holds a null
            // string where a field is expected.
            return AvailableProductItem(
                autoRenewable = parcel.readInt() != 0,
                duration = parcel.readString()!!,
                link = parcel.readString()!!,
                title = parcel.readString()!!,
                price = parcel.readString()!!,
                id = parcel.readString()!!,
                isSelected = parcel.readInt()!=0,
                realPrice = if (parcel.readInt()==0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<AvailableProductItem?> {
            return arrayOfNulls(size)
        }
    }
}
