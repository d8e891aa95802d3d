/*
 * Holds version metadata read through Gson, where each field matches its JSON key by name, except
 * ipsConfig, which is read from "ips_config".
 */
package ir.telnetro.netcore.data

import com.google.gson.annotations.SerializedName

/**
 * contactUs and ipsConfig are the only nullable fields, and splash is the only one with a
 * constructor default.
 */
data class VersionMetaData(
    val versions : Version,
    val publicKey : String,
    val splash : String = "",
    val utcTimeDiff: Long,
    val updateMessage:String,
    val contactUs: ContactUs?,
    val ips_notifications_version: Int,
    val network_issue: NetworkIssue,
    @SerializedName("ips_config") val ipsConfig : IpsConfig?,
) : MainModel()
