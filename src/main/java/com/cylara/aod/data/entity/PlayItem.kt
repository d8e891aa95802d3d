/*
 * Playable item with its own id, parent id, button label, name and integer type.
 */
package com.cylara.aod.data.entity

data class PlayItem(
    val fatherID: String,
    val id: String,
    val buttonTitle: String,
    val name: String,
    val type: Int
)
