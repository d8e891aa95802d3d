/*
 * Wraps a mutable SubscriptionItemModel list, empty by default, as a MainModel subclass.
 */
package ir.telnetro.netcore.data

public data class SubscriptionModel(
    val items: MutableList<SubscriptionItemModel> = mutableListOf<SubscriptionItemModel>()
) : MainModel()
