/*
 * Carries a JSON contentIds array as a list of string identifiers.
 */
package com.cylara.live.data.entity

import com.google.gson.annotations.SerializedName

data class LockEntity(
    @SerializedName("contentIds")
    val contentIds: List<String>
)
