/*
 * Pairs a title with an action string; nothing here interprets the action.
 */
package com.cylara.user.setting.domain.model

data class UserSettingModel(
    val title: String,
    val action: String
)
