/*
 * Holds one device's description as an immutable record of string fields plus its parental-control
 * settings.
 */
package ir.telnetro.netcore.data

/**
 * Flags and times such as isonline or lastOnlineTime are kept as strings, and every field has a
 * default, so omitted values become empty.
 */
data class DeviceInfo(
val channelNamespace:String="",
val channelNamespaceName:String="",
val definition:String="",
val deviceId:String="",
val deviceType:String="",
val fps:String="",
val includeExtendedSatChannel:String="",
val isSupportDVBS:String="",
val isSupportPVR:String="",
val isSupportRPVR:String="",
val isonline:String="",
val lastOnlineTime:String="",
val nextWakeupTime:String="",
val physicalDeviceId:String="",
val terminalType:String="",
val terminalVendor:String="",
val parentalCtrlCfg: List<ParentalControlConfig> = arrayListOf()



)
