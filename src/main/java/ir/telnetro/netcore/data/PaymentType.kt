/*
 * Maps payment type codes 0 and 1 to BANK and DIRECT for Gson.
 */
package ir.telnetro.netcore.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

enum class PaymentType(value: Int) : Serializable {
    @SerializedName("0")
    BANK(0),

    @SerializedName("1")
    DIRECT(1)
}
