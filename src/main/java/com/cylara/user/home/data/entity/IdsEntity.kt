/*
 * Body of the bookmark, favorite and playlist detail POSTs, sent as a contentIds array.
 */
package com.cylara.user.home.data.entity

import com.google.gson.annotations.SerializedName

data class IdsEntity(
    @SerializedName("contentIds")
    val contentIds: List<String>
)
