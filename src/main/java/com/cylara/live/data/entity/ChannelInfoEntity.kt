/*
 * Parcelable Gson record with id, name and category strings; ClipEntity holds it as channel_info,
 * and ClipModel gets it unchanged.
 */
package com.cylara.live.data.entity

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ChannelInfoEntity(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("category") val category: String
) : Parcelable
