/*
 * Content item with image and icon URLs, rating, name and description; it extends BaseModel and is
 * Serializable.
 */
package com.cylara.aod.domain.model

import base.BaseModel

import java.io.Serializable

data class AodContentModel(
    val imageUrl: String,
    val iconUrl: String,
    val id: String,
    val rate: Double,
    val name: String,
    val description: String,
    ) : BaseModel(0), Serializable
