/*
 * Parental control profile held as string fields, each defaulting to empty, and Java Serializable.
 */
package ir.telnetro.netcore.data

import java.io.Serializable

/**
 * Implements Serializable rather than extending MainModel, so it has no toJson.
 */
data class ParentalControlConfig(
    val activeEnhancedPCONPINChecking: String = "",
    val comfortFeatureMode: String = "",
    val contentTypeforComfortfeature: String = "",
    val enableEnhancedPCONPINChecking: String = "",
    val isActive: String = "",
    val lockType: String = "",
    val name: String = "",
    val timeDuration: String = "",
    val timeFrame: String = "",
    val editable: String = ""
) : Serializable {

}
