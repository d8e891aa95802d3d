/*
 * Describes a payment result that defaults to FAILED status, not prepaid, with empty strings.
 */
package ir.telnetro.netcore.data

data class PayModel(
    val status: PaymentResponseStatus = PaymentResponseStatus.FAILED,
    val message: String = "",
    val isPrepaid: Boolean = false,
    val buttonMessage: String = "",
    val payUrl: String = ""
) : MainModel()
