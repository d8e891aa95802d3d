/*
 * Describes one credit entry; only currency and maxAllowedCredit lack defaults.
 */
package ir.telnetro.netcore.data

data class CreditModel (
    val id : String = "",
    val title: String = "",
    val value: String= "",
    val currency: String,
    val maxAllowedCredit: Long
)
