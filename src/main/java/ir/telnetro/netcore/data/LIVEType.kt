/*
 * Lists live content kinds, which Gson reads and writes as the strings "0", "1" and "2".
 */
package ir.telnetro.netcore.data

import com.google.gson.annotations.SerializedName

enum class LIVEType(value: Int) {
    @SerializedName("0")
    TV(0),

    @SerializedName("1")
    RADIO(1),

    @SerializedName("2")
    EVENT(2)
}
