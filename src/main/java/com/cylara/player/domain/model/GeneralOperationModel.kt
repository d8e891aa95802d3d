/*
 * Pairs an operation's status flag and optional message with a Result.
 */
package com.cylara.player.domain.model

data class GeneralOperationModel(
    val status: Boolean,
    val message: String?,
    val result: Result
)
