/*
 * One FAQ entry, a title with its description, parsed from the FAQ response.
 */
package com.cylara.user.setting.data.entity

import com.google.gson.annotations.SerializedName

data class PairFaqEntity(
    @SerializedName(value = "title")
    val title: String,
    @SerializedName(value = "description")
    val description: String
)
