/*
 * Builds a map describing the host application and serializes it through the lazily cached
 * parcelData of OneTimeComputedStamp, so the helper is queried at most once per successful build.
 * If building throws, the lazy value stays unset and the next serialization tries again.
 */
package ir.dorravo.messaging.stamp

import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

/**
 * `AppInfoStamp` is one of the standard Stamps.
 *  Metadata that describes the Android application at the moment of Parcel delivering.
 */
object AppInfoStamp : OneTimeComputedStamp() {
    override val type = ParcelStampType.APP_INFO_STAMP
    private lateinit var metrix: MetrixComponent

    override fun collectStampData(): Map<String, Any?> {
        // Fails with MetrixException when no MetrixComponent is registered, so nothing is cached
        // until a component exists.
        val component =
            (MetrixInternals.getComponent(MetrixComponent::class.java) ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider"))
        metrix = component
        return component.applicationInfoHelper().run {
            // Details may be null, and then every key read from them maps to null, while
            // versionCode still comes from its own call.
            val applicationDetail = getApplicationDetails()
            mapOf(
                "versionCode" to getApplicationVersionCode(),
                "versionName" to applicationDetail?.appVersion,
                "packageName" to applicationDetail?.packageName,
                "sdkVersion" to "1.5.6",
                "fit" to applicationDetail?.installationTime,
                "lut" to applicationDetail?.lastUpdateTime,
                "engineName" to "android",
                "installer" to applicationDetail?.installer
            )
        }
    }
}
