/*
 * Reminder for one content item on a channel; every field, including the reminder time, is a
 * string.
 */
package com.cylara.user.home.domain.model

data class ReminderModel(
    val channelId: String,
    val contentId: String,
    val contentType: String,
    val iconUrl: String,
    val reminderTime: String,
    val title: String,
)
