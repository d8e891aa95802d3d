/*
 * Groups ContentModel items under an id and title, with a showMore flag carried alongside the
 * list.
 */
package com.cylara.user.home.domain.model

data class UserContentModel(
    val contents: List<ContentModel>,
    val showMore: Boolean,
    val id: String,
    val title: String
)
