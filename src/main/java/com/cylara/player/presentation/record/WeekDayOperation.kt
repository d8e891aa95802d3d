package com.cylara.player.presentation.record

/**
 * What was done on a week day of the record dialog.
 */
enum class WeekDayOperation {
    CARD_CLICKED
}
