/*
 * Gson reads these ordering constants from the JSON strings "0", "1" and "2", and each value
 * equals its ordinal.
 */
package ir.telnetro.netcore.data

import com.google.gson.annotations.SerializedName

enum class ConditionOrder(val value: Int) {
    @SerializedName("0") FIRST(0),
    @SerializedName("1") SECONED(1),
    @SerializedName("2") NONE(2)
}
