/*
 * Converts a wrapped reminder response into domain reminder models, copying channel and content
 * ids as they are and turning each null content type, icon URL, reminder time or title into an
 * empty string.
 */
package com.cylara.user.home.data

import com.cylara.core.entity.RestResponseModel
import com.cylara.user.home.data.entity.ReminderEntity
import com.cylara.user.home.domain.model.ReminderModel

/**
 * Mapping function use for return get user [reminders] detail
 * input: [ReminderEntity]
 * output: [ReminderModel]
 */
internal object RemindersMapper : Function1<RestResponseModel<List<ReminderEntity>>, List<ReminderModel>?> {
    override fun invoke(input: RestResponseModel<List<ReminderEntity>>): List<ReminderModel>? {
        // A null result makes the whole call return null rather than an empty list, while an empty
        // result maps to an empty list.
        return input.result?.map { reminderEntity ->
            ReminderModel(
                channelId = reminderEntity.channelId,
                contentId = reminderEntity.contentId,
                contentType = reminderEntity.contentType.orEmpty(),
                iconUrl = reminderEntity.iconUrl.orEmpty(),
                reminderTime = reminderEntity.reminderTime.orEmpty(),
                title = reminderEntity.title.orEmpty()
            )
        } ?: return null
    }
}
