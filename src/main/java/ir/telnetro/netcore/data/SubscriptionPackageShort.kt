/*
 * Pairs a title with two Int values, type and count, immutably.
 */
package ir.telnetro.netcore.data

data class SubscriptionPackageShort(val title: String, val type: Int, val count: Int)
