/*
 * Carries play-request data as a data class on MainModel; every property has a default, so it can
 * be built with no arguments.
 */
package ir.telnetro.netcore.data

/**
 * Only playUrl is a var, so it alone can be reassigned; elapsedTime is the one nullable field,
 * defaulting to an empty string.
 */
data class PlayRequestModel(
    val isAuthorized: Boolean = false,
    val message: String = "",
    var playUrl: String = "",
    val pltvLength: Long = 0L,
    val playRecordType: Int = 0,
    val channelNo: String = "",
    val isTSTV: Boolean = false,
    val ntpTime: Long = 0L,
    val productId: String = "",
    val hasDisplay: Boolean = false,
    val elapsedTime: String? = "",
    val availableProducts: MutableList<AvailableProduct> = mutableListOf(),
    val is_comment_available:Boolean = false,
    val live_comment_note:String = "",
    val channel_id:String = ""

)  : MainModel()
