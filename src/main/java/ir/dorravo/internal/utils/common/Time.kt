package ir.dorravo.internal.utils.common

import java.util.concurrent.TimeUnit

/** A span or point in time: a value in a unit. */
data class Time(val time: Long, val timeUnit: TimeUnit) {
    fun toMillis(): Long = timeUnit.toMillis(time)

    operator fun minus(other: Time): Time = Time(toMillis() - other.toMillis(), TimeUnit.MILLISECONDS)
}

fun now(): Time = Time(System.currentTimeMillis(), TimeUnit.MILLISECONDS)
