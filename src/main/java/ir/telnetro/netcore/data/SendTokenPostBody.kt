package ir.telnetro.netcore.data

/**
 * Immutable body that pairs a deviceType string with an fcmId string, both non-null.
 */
data class SendTokenPostBody(val deviceType:String,val fcmId:String)
