/*
 * A serializable named group that pairs a profile id with its available products.
 */
package ir.telnetro.netcore.data

import java.io.Serializable

data class AvailableProductsProfileData(
        val name: String,
        val id: String,
        val available_products: List<AvailableProduct>
) : Serializable
