/*
 * Holds a game's detail and answers its started, finished, football and display-price questions by
 * copying its fields into a QuestionListItem and asking that item. Nothing is cached: each of
 * those reads builds a fresh item.
 */
package app.game.model

/**
 * A game's detail. Its timing and price rules are those of [QuestionListItem].
 */
data class GameDetail(
    val id: String,
    val desc: String,
    val title: String,
    val imageUrl: String,
    val numberOfQuestions: String,
    val price: String,
    val responseTime: String,
    val rules: String,
    val questions: List<Question>,
    val mainPrice: String,
    val dxp: String,
    val isParticipant: Boolean,
    val isSpecified: Boolean?,
    val groupId: String?,
    val startedAt: String? = null,
    val stepTime1: String? = null,
    val stepTime2: String? = null,
    val stepTime3: String? = null,
    val stepTime4: String? = null,
    val stepPrice1: String? = null,
    val stepPrice2: String? = null,
    val stepPrice3: String? = null,
    val stepPrice4: String? = null,
    val updatePrice: String? = null,
    val endTime: String? = null,
    val lastChance: String? = null,
    val questionsResponse: QuestionsResponse? = null,
) {
    /**
     * price fills both price and point, dxp becomes moreDetail, and mainPrice is not passed on;
     * being a custom getter, this runs on every access.
     */
    private val item: QuestionListItem
        get() = QuestionListItem(
            id = id, description = desc, title = title, imageURL = imageUrl,
            questionsCount = numberOfQuestions, price = price, responseTime = responseTime,
            rules = rules, questions = questions, point = price, moreDetail = dxp,
            isParticipant = isParticipant, is_specified = isSpecified, groupId = groupId,
            startDate = startedAt, result = questionsResponse,
            editTime1 = stepTime1, editTime2 = stepTime2, editTime3 = stepTime3, editTime4 = stepTime4,
            editPrice1 = stepPrice1, editPrice2 = stepPrice2, editPrice3 = stepPrice3, editPrice4 = stepPrice4,
            priceForEdit = updatePrice, endDate = endTime, lastChance = lastChance,
        )

    val isStarted: Boolean get() = item.started
    val isFinished: Boolean get() = item.finished
    val isFootballActive: Boolean get() = item.isFootballActive()
    val displayPrice: String get() = item.displayPrice
    /**
     * Plain pass-throughs of updatePrice and questionsResponse, with no item built.
     */
    val priceForEdit: String? get() = updatePrice
    val result: QuestionsResponse? get() = questionsResponse
}
