/*
 * Bundles splash images, update prompt data, the per-section config entities and the bitrate list
 * that the local data source caches separately.
 */
package com.cylara.splash.data.entity

import com.cylara.core.entity.BitrateCondition
import com.cylara.splash.data.entity.local.ConfigLocalEntity
import com.cylara.splash.data.entity.local.IpsConfigLocalEntity
import com.cylara.splash.data.entity.local.PlayerConfigLocalEntity

/**
 * forceUpdate is nullable, so an absent value is distinct from false.
 */
data class ConfigEntity(
    val splashImageUrl: String,
    val splashImageUrls: List<String>,
    val forceUpdate: Boolean?,
    val urlUpdate: String,
    val messageUpdate: String,
    val contactUsLocalEntity: ConfigLocalEntity,
    val ipsConfigLocalEntity: IpsConfigLocalEntity,
    val playerConfigLocalEntity: PlayerConfigLocalEntity,
    val ipsVersion: String,
    val publicKey: String,
    val bitrateData: List<BitrateCondition>,
)
