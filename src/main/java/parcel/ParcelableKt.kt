package parcel

import android.os.Parcel
import android.os.Parcelable

/**
 * Generic way to obtain a new `Parcelable.Creator` (the static object that allows de-serialization of [Parcelable]).
 */
inline fun <reified T : Parcelable> creator(): Parcelable.Creator<T> = object : Parcelable.Creator<T> {
  // Reads a nested Parcelable with this creator's class loader; anything that is not a T throws
  // instead of returning null.
  @Suppress("DEPRECATION")
  override fun createFromParcel(source: Parcel): T =
    source.readParcelable<Parcelable>(javaClass.classLoader) as? T
      ?: throw IllegalArgumentException("Unable to convert Parcelable to ${T::class.java.canonicalName}.")

  override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
}
