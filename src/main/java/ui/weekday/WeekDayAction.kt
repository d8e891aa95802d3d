package ui.weekday

/** What a tap on a weekday card of the scheduled-record dialog did. */
enum class WeekDayAction { CARD_CLICKED }
