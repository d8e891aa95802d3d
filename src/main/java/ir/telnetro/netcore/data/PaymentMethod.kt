package ir.telnetro.netcore.data

import java.io.Serializable

/**
 * Every field has a default, so missing fields fall back to empty strings and BANK.
 */
data class PaymentMethod(
    val id: String = "",
    /**
     * what type of payment this method uses
     */
    val paymentType: PaymentType = PaymentType.BANK,
    val userCredit: String = "",
    /*
     title of this payment method
     */
    val title: String = ""
) : Serializable
