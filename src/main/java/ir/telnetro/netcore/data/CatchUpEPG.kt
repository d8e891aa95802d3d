/*
 * Holds one catch-up or live program entry with display strings, begin and end times and progress
 * counters. Every field has a default, and programType starts as CATCH_UP.
 */
package ir.telnetro.netcore.data

data class CatchUpEPG(
    val id: String = "",
    val name: String = "",
    val imageUrl: String = "",
    val formatedDateTime: String = "",
    val formatedDuration: String = "",
    val mediaId: String = "",
    val programType: ProgramType = ProgramType.CATCH_UP,
    val beginTime: String = "",
    val endTime: String = "",
    val isLive: Boolean = false,
    var totalTime: Int = 0,
    var elapsedTime: Int = 0,
    var jdate: String = ""
)
