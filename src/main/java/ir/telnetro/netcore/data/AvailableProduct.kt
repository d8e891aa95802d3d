/*
 * A serializable product offer with display strings, payment methods and a nullable numeric price
 * beside the string price.
 */
package ir.telnetro.netcore.data

import java.io.Serializable

data class AvailableProduct(
    val autoRenewable: Boolean = false,
    val duration: String = "",
    val link: String = "",
    val title: String = "",
    val price: String = "",
    val id: String = "",
    var isSelected: Boolean = false,
    val paymentMethods: List<PaymentMethod> = ArrayList(),
    val realPrice: Double?
) : Serializable
