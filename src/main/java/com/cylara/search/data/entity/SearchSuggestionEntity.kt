/*
 * Holds the list of suggestion strings read from a JSON "items" array.
 */
package com.cylara.search.data.entity

import com.google.gson.annotations.SerializedName

data class SearchSuggestionEntity(
    @SerializedName("items")
    val items: List<String>,
)
