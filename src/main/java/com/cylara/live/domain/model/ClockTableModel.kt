/*
 * Holds one time slot's raw and display-formatted bounds and a current flag.
 */
package com.cylara.live.domain.model

data class ClockTableModel(

    val isCurrent: Boolean,

    val beginTime: String,

    val endTime: String,

    val formatBeginTime: String,

    val formatEndTime: String

)
