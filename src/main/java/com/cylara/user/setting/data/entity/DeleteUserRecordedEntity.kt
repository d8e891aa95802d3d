/*
 * Request body for deleting a recording, carrying only the `isPeriodic` flag.
 */
package com.cylara.user.setting.data.entity

import com.google.gson.annotations.SerializedName

data class DeleteUserRecordedEntity(
    @SerializedName(value = "isPeriodic")
    val isPeriodic: Boolean
)
