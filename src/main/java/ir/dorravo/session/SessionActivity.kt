package ir.dorravo.session

import ir.dorravo.internal.utils.common.Time

/** One activity of a session: its name, when it was last resumed and first shown, and the time shown in ms. */
data class SessionActivity(
    val name: String,
    var startTime: Time,
    val originalStartTime: Time,
    var duration: Long
)
