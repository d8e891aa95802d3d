/*
 * One answer option listed in VoteSection.values, with a selected flag.
 */
package com.cylara.live.data

data class VoteValue(
    val label: String,
    val value: String,
    val selected: Boolean,
)
