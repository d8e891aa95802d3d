/*
 * Holds a title and description, plus an isOpen flag that starts false; because isOpen is a var,
 * flipping it changes equals and hashCode.
 */
package com.cylara.user.setting.domain.model

data class FaqModel(
    val title: String,
    val description: String,
    var isOpen: Boolean = false
)
