package ir.telnetro.netcore.data

/**
 * Body of four nullable strings; each must be passed explicitly, since none has a default.
 */
data class SubscriptionBody(
    val contentType : String?,
    val productType: String?,
    val orderType: String?,
    val fromDate : String?
) : MainModel()
