package ir.dorravo.messaging.stamp

import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

/**
 * ReferrerInfoStamp is one of the standard Stamps.
 * Metadata that describes the referrer library response.
 *
 * This stamp is a DynamicStamp, therefore its data is collected again each time it is serialized.
 *
 * @see DynamicStamp
 */
object ReferrerInfoStamp : DynamicStamp() {
    override val type = ParcelStampType.REFERRER_INFO_STAMP
    private lateinit var metrix: MetrixComponent

    /**
     * Called on every serialization, so the component lookup and referrer query repeat for each
     * Parcel. A missing component throws out of toJson.
     */
    override fun collectStampData(): Map<String, Any?> {
        val component =
            (MetrixInternals.getComponent(MetrixComponent::class.java) ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider"))
        metrix = component
        // All four keys are always present. Their values reflect getReferrerData at the moment of
        // serialization.
        return component.referrer().getReferrerData().run {
            mapOf(
                "available" to availability,
                "ibt" to installBeginTime,
                "referralTime" to referralTime,
                "referrer" to referrer
            )
        }
    }
}
