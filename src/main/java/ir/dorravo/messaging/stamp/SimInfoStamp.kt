/*
 * Builds a map of SIM and carrier data once, cached by OneTimeComputedStamp after the first
 * successful build. IMSI and subscriber ID go through
 * userConfiguration.ifDeviceIdCollectionEnabled. The subscription count and carrier are always
 * requested from simInfoHelper.
 */
package ir.dorravo.messaging.stamp

import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

/**
 * `SimInfoStamp` is one of the standard Stamps.
 *  Metadata that describes the user's active SIM cards.
 */
object SimInfoStamp : OneTimeComputedStamp() {
    override val type = ParcelStampType.SIM_INFO_STAMP
    private lateinit var metrix: MetrixComponent

    override fun collectStampData(): Map<String, Any?> {
        val component =
            (MetrixInternals.getComponent(MetrixComponent::class.java) ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider"))
        // Must run before the metrix read below, or the lateinit access throws.
        metrix = component
        val userConfiguration = component.userConfiguration()
        return metrix.simInfoHelper().run {
            mapOf(
                "imsi" to userConfiguration.ifDeviceIdCollectionEnabled { getIMSI() },
                "subscriberId" to userConfiguration.ifDeviceIdCollectionEnabled { getSubscriberId() },
                "activeSubscription" to getActiveSubscriptionInfoCountMax(),
                "carrier" to getCarrier()
            )
        }
    }
}
