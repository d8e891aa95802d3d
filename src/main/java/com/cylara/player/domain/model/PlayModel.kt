/*
 * Holds the data needed to start playback of one item: authorization, stream URL, channel and
 * timing fields, purchasable products and ad details. The ad property picks one ad source, and
 * isContainAd builds on it to tell whether any ad is set. Equality and hashing are overridden so
 * that they depend only on the contents of availableProducts.
 */
package com.cylara.player.domain.model

import com.cylara.payment.domain.model.AvailableProductItem
import ir.syvotra.app.Syvotra

data class PlayModel(
    val isAuthorized: Boolean = false,
    val message: String? = "",
    var playUrl: String?,
    val TSLength: Long = 0,
    val playRecordType: Int = 0,
    val channelNo: String = "",
    val isTSTV: Boolean = false,
    val ntpTime: Long = 0,
    val productID: String = "",
    val hasDisplay: Boolean = false,
    val elapsedTime: String? = "",
    val channel_id: String? = "",
    val is_comment_available: Boolean? = false,
    val availableProducts: Array<AvailableProductItem> = arrayOf(),
    val itemRecordId: String? = "",
    val contentID: String? = "",
    val playReportInterval: Long? = null,
    val title: String? = null,
    val isOnlinePlayForce: Boolean? = false,
    val is_gamification_available: Boolean? = false,
    val adUrl: String? = null,
    val tapselAdId: String? = null,
    val contentType: String? = null,
    val advertisement: Advertisement? = null
) {

    // Direct ad URL if present, otherwise the Syvotra VAST tag of the advertisement.
    val ad: String?
        get() {
            // Only null falls through, so an empty adUrl wins over advertisement, and isContainAd
            // then returns false.
            if (adUrl != null) {
                return adUrl
            } else if (advertisement != null) {
                return Syvotra.getVastTag(advertisement.yellowAdvertiseID)
            }
            return null
        }

    /**
     * True only when the resolved ad string is neither null nor empty.
     */
    fun isContainAd(): Boolean {
        return !ad.isNullOrEmpty()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PlayModel

        // Arrays need contentEquals because == compares array identity; no other field is
        // compared, so models differing only in playUrl are equal.
        if (!availableProducts.contentEquals(other.availableProducts)) return false

        return true
    }

    /**
     * Hashes the same array contents that equals compares, so equal models get equal hashes.
     */
    override fun hashCode(): Int {
        return availableProducts.contentHashCode()
    }
}
