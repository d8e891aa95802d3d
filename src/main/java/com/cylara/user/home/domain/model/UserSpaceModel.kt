/*
 * Holds storage-space figures for display, with every field a String.
 */
package com.cylara.user.home.domain.model

data class UserSpaceModel(
    val possibleSpace: String,
    val spaceType: String,
    val usedSpace: String,
    val name: String,
    val percent: String,
    val title: String

)
