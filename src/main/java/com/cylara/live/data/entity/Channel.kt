/*
 * Gson-mapped record that carries only a category string from JSON.
 */
package com.cylara.live.data.entity

import com.google.gson.annotations.SerializedName

data class Channel(
    @SerializedName("category")
    val category: String
)
