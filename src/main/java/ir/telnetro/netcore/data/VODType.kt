/*
 * Gson maps each constant through its SerializedName string "0" or "1", not through the
 * constructor Int.
 */
package ir.telnetro.netcore.data

import com.google.gson.annotations.SerializedName

enum class   VODType(value:Int) {
    @SerializedName("0") SERIES         (0),
    @SerializedName("1") NONE_SERIES    (1)
}
