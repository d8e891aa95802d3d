/*
 * Bundles update metadata: version info, public key, splash, clock offset, update message,
 * contact, network-issue, ips and advertisement settings, on top of MainModel.
 */
package ir.telnetro.netcore.data

import com.google.gson.annotations.SerializedName

data class AutoUpdateMetaData(
        val versions: Version,
        val publicKey: String,
        val splash: String = "",
        val utcTimeDiff: Long,
        val updateMessage: String,
        val contactUs: ContactUs?,
        val ips_notifications_version: Int,
        val network_issue: NetworkIssue,
        @SerializedName("ips_config") val ipsConfig: IpsConfig?,
        var advertisement: MobileAdvertisementConfig?
) : MainModel()
