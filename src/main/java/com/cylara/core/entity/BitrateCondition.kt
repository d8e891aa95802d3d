/*
 * Pairs a title with a range given by two Long bounds.
 */
package com.cylara.core.entity

data class BitrateCondition(
    val from:Long,
    val title:String,
    val to:Long
)
