/*
 * Maps numeric payment result codes 0 to 3 onto enum constants through Gson serialized names.
 */
package ir.telnetro.netcore.data

import com.google.gson.annotations.SerializedName

/**
 * payment result status
 */
enum class PaymentResponseStatus(value: Int) {
    /**
     * Gson matches this constant by the name "0", not by the constructor argument.
     */
    @SerializedName("0")
    FAILED(0),
    @SerializedName("1")
    SUCCESS(1),
    @SerializedName("2")
    REDIRECT(2),
    @SerializedName("3")
    INSUFFICIENT_FUND(3),
}
