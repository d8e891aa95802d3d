/*
 * Describes one vote question and its answer options; every field may be null.
 */
package com.cylara.live.data

data class VoteSection(
    val id: String?,
    val responseType: String?,
    val label: String?,
    val name: String?,
    val required: Boolean?,
    val description: String?,
    val values: List<VoteValue>?
)
