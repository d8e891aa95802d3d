/*
 * Immutable holder for a named day, its current-day flag and its tabs.
 */
package com.cylara.live.domain.model

data class LiveDayModel(
    val isCurrent: Boolean,
    val name: String,
    val clockTabs: List<ClockTableModel>
)
