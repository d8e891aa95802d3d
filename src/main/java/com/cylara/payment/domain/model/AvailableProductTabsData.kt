/*
 * Groups products under one named tab and parcels them as name, id, a count, then each product's
 * fields inline. equals and hashCode are overridden because a data class would compare arrays by
 * reference, while contentEquals and contentHashCode compare them element by element.
 */
package com.cylara.payment.domain.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class AvailableProductTabsData(
    val name: String,
    val id: String,
    val available_products: Array<AvailableProductItem>,
) : Parcelable {
    // Equality and hash depend on name, id and the products array contents
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AvailableProductTabsData

        if (name != other.name) return false
        if (id != other.id) return false
        if (!available_products.contentEquals(other.available_products)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + id.hashCode()
        // contentHashCode keeps the hash consistent with the contentEquals check in equals.
        result = 31 * result + available_products.contentHashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(id)
        // The size prefix tells the reader how many items to rebuild; an empty array writes 0 and
        // reads back as an empty array.
        out.writeInt(available_products.size)
        for (availableProduct in available_products) {
            // Items are written inline with no Parcelable header, so the reader must call
            // AvailableProductItem.CREATOR directly rather than readParcelable.
            availableProduct.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AvailableProductTabsData> {
        override fun createFromParcel(parcel: Parcel): AvailableProductTabsData {
            // Arguments are evaluated left to right, so name, id and the count are read in write
            // order before the Array lambda reads each item.
            return AvailableProductTabsData(
                parcel.readString()!!,parcel.readString()!!,
                Array(parcel.readInt()) {
                    AvailableProductItem.CREATOR.createFromParcel(
                        parcel
                    )
                })
        }

        override fun newArray(size: Int): Array<AvailableProductTabsData?> {
            return arrayOfNulls(size)
        }
    }
}
