/*
 * Holds one subscription item's text fields, two Long millisecond counters, flags and a mutable
 * Filter list.
 */
package ir.telnetro.netcore.data

/**
 * Only isAutoRenewable and isSelected lack defaults and must be passed; isSelected is mutable yet
 * still counts in equals and hashCode.
 */
public data class SubscriptionItemModel(
    val id: String = "",
    val title: String = "",
    val purchaseDuration: String = "",
    val remainedTime: String = "",
    val startDate: String = "",
    val expireDate: String = "",
    val totalMilisceonds: Long = 0,
    val isAutoRenewable: Boolean,
    val elapsedMiliseconds: Long = 0,
    val isAutoSubscribe: Boolean = false,
    val filters: MutableList<Filter> = mutableListOf<Filter>(),
    val description: String = "",
    val price: String = "",
    val priceCurrency: String = "",
    var isSelected: Boolean
)
