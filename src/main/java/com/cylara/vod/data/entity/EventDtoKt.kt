/*
 * Maps the data-layer EventDto to the domain Event, turning null redirect and play URLs into empty
 * strings.
 */
package com.cylara.vod.data.entity

import com.cylara.vod.domain.model.Event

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
