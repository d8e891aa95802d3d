/*
 * Groups the pre_roll and on_pause advertisement rules; either may be null.
 */
package ir.telnetro.netcore.data

data class AdvertisementConfig(val pre_roll : AdvertisementRuleConfig?, val on_pause: AdvertisementRuleConfig?)
