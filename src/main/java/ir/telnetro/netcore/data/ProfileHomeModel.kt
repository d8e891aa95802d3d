/*
 * Groups subscription lists, user storage and recent categories into one MainModel data class in
 * which every property is required.
 */
package ir.telnetro.netcore.data

data class ProfileHomeModel(
    val subscriptionContents: MutableList<SubscriptionModel>,
    val userStorage: UserStorage,
    val recents: Categories,
    val subPackages:MutableList<SubscriptionPackageShort>,
    val latestPackages : MutableList<SubscriptionItemModel>
) : MainModel()
