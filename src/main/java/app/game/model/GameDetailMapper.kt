/*
 * Turns game detail and game history responses into GameDetail models. Both mappers parse the
 * start time with one fixed pattern in Locale.US, replace missing text fields with empty strings
 * and map questions through toQuestion. The detail mapper also chooses the price to show, and the
 * history mapper picks a date format and decides whether a score is kept.
 */
@file:JvmName("GameDetailDtoKt")

package app.game.model

import app.core.util.DateUtil
import app.gamification.GameType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Builds the shown date from startedAt and picks the price from participation and the current time
 * compared with premiumStartTime.
 */
fun GameDetailDto.toGameDetail(): GameDetail {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    // A missing start time or premium start time is parsed from a fixed fallback string instead,
    // and a null parse result becomes the current time.
    val gameDate = dateFormat.parse(result.startedAt ?: "2222-10-10T10:10:10") ?: Date()
    val mainPriceDate = dateFormat.parse(result.premiumStartTime ?: "2222-10-10T10:10:10") ?: Date()

    val calendar = Calendar.getInstance()
    val calendarMainPrice = Calendar.getInstance()
    val calendarGameDate = Calendar.getInstance()

    calendar.time = java.util.Date()
    calendarGameDate.time = gameDate
    calendarMainPrice.time = mainPriceDate

    val gameDxp = DateUtil.formatDateTime(gameDate)
    // Only a flag that is exactly false counts as not participating. For example, a
    // non-participant before the premium start time gets price, while a participant, a null flag
    // or a time at or after the premium start gets premiumPrice, or price if that is null.
    val mainPrice = if (isParticipant == false && calendar.time.time < calendarMainPrice.time.time) {
        result.price.orEmpty()
    } else {
        result.premiumPrice ?: result.price.orEmpty()
    }

    // price and mainPrice both get the chosen value, and a null participation flag becomes false.
    return GameDetail(
        id = result.id.orEmpty(),
        desc = result.description.orEmpty(),
        title = result.title.orEmpty(),
        imageUrl = result.imageUrl.orEmpty(),
        numberOfQuestions = result.numberOfQuestions.orEmpty(),
        price = mainPrice,
        responseTime = result.responseTime.orEmpty(),
        rules = result.rules.orEmpty(),
        questions = result.questions?.map { it.toQuestion() } ?: emptyList(),
        mainPrice = mainPrice,
        dxp = gameDxp,
        isParticipant = isParticipant ?: false,
        isSpecified = result.isSpecified,
        groupId = result.group?.id,
        startedAt = result.startedAt,
        stepTime1 = result.stepTime1,
        stepTime2 = result.stepTime2,
        stepTime3 = result.stepTime3,
        stepTime4 = result.stepTime4,
        stepPrice1 = result.stepPrice1,
        stepPrice2 = result.stepPrice2,
        stepPrice3 = result.stepPrice3,
        stepPrice4 = result.stepPrice4,
        updatePrice = result.updatePrice,
        endTime = result.endTime,
        lastChance = result.lastChance,
    )
}

/**
 * History games are always marked as participated and specified, and the result summary is only
 * built when gameResult is not null.
 */
fun GameHistoryResultDto.toGameDetail(): GameDetail {
    val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    val item = this.result
    val date = parser.parse(item.startedAt ?: "2222-10-10T10:10:10") ?: Date()
    val calendar = Calendar.getInstance()
    val postCalendar = Calendar.getInstance()
    calendar.time = Date()
    postCalendar.time = date
    // A game is "today" only if year and day of year match in the default calendar, and then it is
    // shown as relative time, otherwise as a full date and time.
    val hasTheSameDate = calendar.get(Calendar.YEAR) == postCalendar.get(Calendar.YEAR) &&
        calendar.get(Calendar.DAY_OF_YEAR) == postCalendar.get(Calendar.DAY_OF_YEAR)
    val gameDxp = if (hasTheSameDate) {
        DateUtil.formatRelativeTime(date)
    } else {
        DateUtil.formatDateTime(date)
    }
    return GameDetail(
        id = item.id ?: "",
        desc = item.description ?: "",
        title = item.title ?: "",
        imageUrl = item.imageUrl ?: "",
        numberOfQuestions = item.numberOfQuestions ?: "",
        price = item.price ?: "",
        responseTime = item.responseTime ?: "",
        rules = item.rules ?: "",
        questions = item.questions?.map { it.toQuestion() } ?: emptyList(),
        mainPrice = item.price ?: "",
        dxp = gameDxp,
        isParticipant = true,
        isSpecified = true,
        groupId = item.group?.id,
        questionsResponse = gameResult?.let { data ->
            // The point is only shown for won football games
            var score = item.point
            // A null isWinner counts as a loss, so the point is cleared in that case too.
            if (data.isWinner == true) {
                if (item.group?.id != GameType.FOOTBALL.value)
                    score = null
            } else {
                score = null
            }
            data.toQuestionsResponse(userScore = score, groupId = item.group?.id)
        },
    )
}
