package app.game.model

/**
 * The fallback is computed even when response_time is present. A non-numeric responseTime makes
 * toInt() throw. For example, three questions without times give 45.
 */
fun QuestionListItemDto.toListItem(): QuestionListItem {
    // Sum of per-question response times, or 15 per question when that sum is not positive
    val calculatedResponseTime = questions?.sumOf { it.response_time?.toInt() ?: 0 }
        ?.takeIf { it > 0 }
        ?: ((questions?.size ?: 0) * 15)

    // point duplicates price, and moreDetail and startDate both come from started_at. Missing
    // strings become "", but startDate, lastChance, isSpecified, groupId and the edit steps,
    // edit price and end date stay null.
    return QuestionListItem(
        id = id.orEmpty(),
        description = description.orEmpty(),
        title = title.orEmpty(),
        imageURL = image_url.orEmpty(),
        questionsCount = number_of_questions.orEmpty(),
        price = price.orEmpty(),
        responseTime = response_time ?: calculatedResponseTime.toString(),
        rules = rules.orEmpty(),
        questions = questions?.map { it.toQuestion() } ?: emptyList(),
        point = price.orEmpty(),
        moreDetail = started_at.orEmpty(),
        is_specified = is_specified,
        groupId = group?.id,
        startDate = started_at,
        editTime1 = editTime1,
        editTime2 = editTime2,
        editTime3 = editTime3,
        editTime4 = editTime4,
        editPrice1 = editPrice1,
        editPrice2 = editPrice2,
        editPrice3 = editPrice3,
        editPrice4 = editPrice4,
        priceForEdit = price_for_edit,
        endDate = end_time,
        lastChance = last_chance
    )
}
