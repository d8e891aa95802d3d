/*
 * One advertisement rule: is_active, timeout and url; all nullable.
 */
package ir.telnetro.netcore.data

data class AdvertisementRuleConfig(val is_active: Boolean?=false, val timeout : Int?=0, val url : String?= "")
