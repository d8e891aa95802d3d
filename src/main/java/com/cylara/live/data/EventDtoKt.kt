/*
 * Converts an EventDto into an Event, turning null redirect and play URLs into empty strings.
 */
package com.cylara.live.data

fun EventDto.toEvent() = Event(
    id = id,
    startDate = startDate,
    endDate = endDate,
    title = title,
    description = description,
    imageURL = imageURL,
    redirectURL = redirectURL ?: "",
    playURL = playURL ?: "",
    status = status
)
