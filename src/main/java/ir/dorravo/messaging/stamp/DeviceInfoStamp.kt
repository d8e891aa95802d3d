/*
 * Collects device, OS and identifier attributes into one map that OneTimeComputedStamp caches on
 * first serialization, so values such as language or ad-tracking flags stay as first captured for
 * later parcels. Data comes from four parts of the component: deviceInfoProvider,
 * deviceInfoHelper, deviceIdHelper and userConfiguration. Only the IMEI, Android ID and MAC
 * address entries pass through userConfiguration.ifDeviceIdCollectionEnabled, so that setting
 * decides what those three keys hold. The other identifiers are read directly. A missing component
 * throws, and the next serialization retries.
 */
package ir.dorravo.messaging.stamp

import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

/**
 * `DeviceInfoStamp` is one of the standard Stamps.
 *  Metadata that describes the user's Android device at the moment of Parcel delivering.
 */
object DeviceInfoStamp : OneTimeComputedStamp() {
    override val type = ParcelStampType.DEVICE_INFO_STAMP
    private const val ANDROID = "android"
    private lateinit var metrix: MetrixComponent

    override fun collectStampData(): Map<String, Any?> {
        val component =
            (MetrixInternals.getComponent(MetrixComponent::class.java) ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider"))
        // This assignment must come before the reads of metrix below, because reading the lateinit
        // property before it is set throws.
        metrix = component
        val deviceInfoProvider = component.deviceInfoProvider()
        val deviceInfoHelper = metrix.deviceInfoHelper()
        val deviceIdHelper = metrix.deviceIdHelper()
        val userConfiguration = metrix.userConfiguration()
        // Both Google advertising keys use a safe call on the same googleAdvertisingInfo, so they
        // are null together when it is absent. oaidInfo is read without one. The screen info is
        // turned into a nested map with toMap.
        return mapOf(
            "os" to ANDROID,
            "osVersionName" to deviceInfoHelper.getOSVersion(),
            "osVersion" to deviceInfoHelper.getOSVersionCode(),
            "deviceLang" to deviceInfoProvider.deviceLanguage,
            "imei" to userConfiguration.ifDeviceIdCollectionEnabled { deviceInfoProvider.getIMEI() },
            "androidId" to userConfiguration.ifDeviceIdCollectionEnabled { deviceIdHelper.getAndroidId() },
            "androidAdId" to deviceIdHelper.googleAdvertisingInfo?.advertisingId,
            "limitAdEnabled" to deviceIdHelper.googleAdvertisingInfo?.isLimitAdTrackingEnabled,
            "oaid" to deviceIdHelper.oaidInfo.oaid,
            "limitedOaid" to deviceIdHelper.oaidInfo.isLimitedOaidTracking,
            "facebookAttributionId" to deviceIdHelper.facebookAttributionId,
            "amazonAdvertisingId" to deviceIdHelper.amazonFireAdvertisingId,
            "amazonLimit" to deviceIdHelper.amazonFireLimitAdTracking,
            "model" to deviceInfoHelper.deviceModel,
            "brand" to deviceInfoHelper.deviceBrand,
            "manufacturer" to deviceInfoHelper.deviceManufacturer,
            "board" to deviceInfoProvider.deviceBoard,
            "product" to deviceInfoProvider.deviceProduct,
            "designName" to deviceInfoProvider.deviceDesignName,
            "displayName" to deviceInfoProvider.deviceDisplayName,
            "bootloaderVersion" to deviceInfoProvider.deviceBootloaderVersion,
            "cpuAbi" to deviceInfoHelper.cpuAbiFromSupportedAbis,
            "macAddress" to userConfiguration.ifDeviceIdCollectionEnabled { deviceInfoProvider.getMacAddress() },
            "rooted" to deviceInfoHelper.isRooted,
            "screen" to deviceInfoProvider.getScreenInfo().toMap()
        )
    }
}
