/*
 * Gson maps the JSON strings "0" and "1" to these constants.
 */
package ir.telnetro.netcore.data

import com.google.gson.annotations.SerializedName

enum class AODType(value : Int) {
    @SerializedName("0")
    ALBUM(0),
    @SerializedName("1")
    PLAY_LIST(1)
}
