/*
 * Wraps a list of product profiles as a MainModel that is also Serializable.
 */
package ir.telnetro.netcore.data

import java.io.Serializable

data class AvailableProductsProfile(
        val data: List<AvailableProductsProfileData>
) : MainModel(), Serializable
