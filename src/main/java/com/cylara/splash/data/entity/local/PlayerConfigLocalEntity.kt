/*
 * Holds one player setting: a UTC time difference stored as a Long.
 */
package com.cylara.splash.data.entity.local

data class PlayerConfigLocalEntity(
    val utcTimeDiff:Long
)
