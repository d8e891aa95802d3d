/*
 * Wraps one non-null message string, with data class value equality.
 */
package com.cylara.player.domain.model

data class Result(
    val message: String
)
