/*
 * Copies a ClipEntity into the domain ClipModel field by field; nested program and channel info
 * pass through as the same objects.
 */
@file:JvmName("ClipEntityKt")

package com.cylara.live.data.entity

import com.cylara.live.domain.model.ClipModel

fun ClipEntity.asModel(): ClipModel = ClipModel(
    id = id,
    name = name,
    image = image,
    type = type,
    channelName = channelName,
    program = program,
    programInfo = programInfo,
    channelInfo = channelInfo,
    sharedUrl = sharedUrl
)
