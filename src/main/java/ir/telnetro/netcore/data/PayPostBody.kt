package ir.telnetro.netcore.data

/**
 * Only deepLinkCallBack must be given; auto-renew stays on unless false is passed.
 */
data class PayPostBody(
    /*
     deepLink that will be redirection after payment
     */
    val deepLinkCallBack: String,
    /*
     device type, Android by default
     */
    val deviceType: String = "Android",
    val autoRenew: Boolean = true
)
