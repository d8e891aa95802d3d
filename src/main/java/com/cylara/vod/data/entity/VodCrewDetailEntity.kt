/*
 * A crew member's birthday, description, id, image, name and list of awards, as Gson reads them
 * from JSON.
 */
package com.cylara.vod.data.entity

import com.google.gson.annotations.SerializedName

data class VodCrewDetailEntity(
    @SerializedName("birthday") val birthday: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("id") val id: String,
    @SerializedName("imageURL") val imageUrl: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("awards") val awards: List<String>
)
