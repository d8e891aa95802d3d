/*
 * One answer to submit for a vote question.
 */
package com.cylara.live.data

import com.google.gson.annotations.SerializedName

data class VoteSubmit(
    @SerializedName("question_id")
    val questionId: String,
    val value: String,
)
