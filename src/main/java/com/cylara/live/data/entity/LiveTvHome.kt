/*
 * Describes one home screen section as Gson parses it: display flags and title, a view string
 * later mapped to a view type, and optional contents, channels and banner.
 */
package com.cylara.live.data.entity

import com.google.gson.annotations.SerializedName

data class LiveTvHome(
    @SerializedName("hide") val hide: Boolean,
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: String,
    @SerializedName("view") val view: String,
    @SerializedName("extendable") val extendable: Boolean,
    @SerializedName("contents") val contents: Content?,
    @SerializedName("channels") val channels: Channel?,
    @SerializedName("banner") val banner: Banner?,
)
