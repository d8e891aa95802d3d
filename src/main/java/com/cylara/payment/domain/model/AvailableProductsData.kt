/*
 * Wraps the list of product tabs as a Parcelable by writing a tab count followed by each tab
 * inline.
 */
package com.cylara.payment.domain.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class AvailableProductsData(
    val data: List<AvailableProductTabsData>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(data.size)
        for (item in data) {
            item.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AvailableProductsData> {
        override fun createFromParcel(parcel: Parcel): AvailableProductsData {
            // MutableList(n) runs the lambda n times in index order, rebuilding each tab from
            // consecutive parcel data; a count of 0 gives an empty list.
            return AvailableProductsData(MutableList(parcel.readInt()) {
                AvailableProductTabsData.CREATOR.createFromParcel(
                    parcel
                )
            })
        }

        override fun newArray(size: Int): Array<AvailableProductsData?> {
            return arrayOfNulls(size)
        }
    }
}
