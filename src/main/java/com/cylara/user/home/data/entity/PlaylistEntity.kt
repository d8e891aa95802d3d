/*
 * Holds one playlist item as Gson reads it from JSON; each property takes the value of the key
 * named in its SerializedName annotation.
 */
package com.cylara.user.home.data.entity

import com.google.gson.annotations.SerializedName

data class PlaylistEntity(
    @SerializedName("castName") val castName: String,
    @SerializedName("elapsetime") val elapsetime: String,
    @SerializedName("fathervodId") val fathervodId: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("imageURL") val imageURL: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("type") val type: String?
)
