/*
 * FAQ payload holding the list of title and description entries.
 */
package com.cylara.user.setting.data.entity

data class UserFaqEntity(
    val data: List<PairFaqEntity>
)
