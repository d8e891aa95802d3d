/*
 * Wraps a nullable mobile advertisement configuration, so users must handle its absence.
 */
package ir.telnetro.netcore.data

data class MobileAdvertisementConfig(
    val mobile: AdvertisementConfig?
)
