/*
 * Three content kinds; Gson reads and writes each as its quoted digit string.
 */
package ir.telnetro.netcore.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

enum class ContentType(value: Int) : Serializable {
    @SerializedName("0")
    VOD(0),

    @SerializedName("1")
    AOD(1),

    @SerializedName("2")
    LIVE(2),
}
