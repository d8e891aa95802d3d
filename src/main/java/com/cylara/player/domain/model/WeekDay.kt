package com.cylara.player.domain.model

/**
 * isSelected is a var, so a day entry can be toggled in place.
 */
data class WeekDay(var id: Int, var name: String, var isSelected: Boolean)
