/*
 * Gson reads the serialized strings "0" and "1" as CATCH_UP and EPG respectively.
 */
package ir.telnetro.netcore.data

import com.google.gson.annotations.SerializedName

enum class ProgramType(value: Int, desc: String) {
    @SerializedName("0")
    CATCH_UP(0, "CATCH_UP"),

    @SerializedName("1")
    EPG(1, "EPG")
}
