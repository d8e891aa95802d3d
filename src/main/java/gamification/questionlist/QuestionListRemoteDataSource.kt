/*
 * Fetches question lists from the API service and turns the returned DTOs into QuestionListItem
 * lists wrapped in a Result. Each call wraps its service request in runCatching, builds a
 * Result.Failure from any thrown error with toRestErrorResponse, and then passes the Result
 * through map with one of the mapper objects. No state is kept between calls.
 */
package gamification.questionlist

import app.core.util.toRestErrorResponse
import app.game.model.QuestionListHistoryResponseDto
import app.game.model.QuestionListItem
import app.game.model.QuestionListItemDto
import app.game.model.toListItem
import app.gamification.GameType
import api.ApiService
import javax.inject.Inject
import network.result.Result
import network.result.map

class QuestionListRemoteDataSource @Inject constructor(
    private val service: ApiService
) {

    // Any failure of a call is turned into an error result instead of being thrown.
    private suspend fun getHistoryFootballList(): Result<List<QuestionListItem>> {
        return runCatching { Result.Success(service.historyFootball()) }
            .getOrElse { Result.Failure(it.toRestErrorResponse()) }.map(HistoryFootballMapper)
    }

    private suspend fun getHistoryQuestionsList(): Result<List<QuestionListItem>> {
        return runCatching { Result.Success(service.historyQuestions()) }
            .getOrElse { Result.Failure(it.toRestErrorResponse()) }.map(HistoryQuestionsMapper)
    }

    suspend fun getQuestionsList(id: String): Result<List<QuestionListItem>> {
        return runCatching { Result.Success(service.questions(id)) }
            .getOrElse { Result.Failure(it.toRestErrorResponse()) }.map(QuestionsListMapper)
    }

    suspend fun getHistoryList(gameType: GameType) : Result<List<QuestionListItem>> =
      if (gameType == GameType.FOOTBALL) {
        getHistoryFootballList()
      } else
        getHistoryQuestionsList()


    /**
     * Both history mappers unwrap the result list from the history response and convert each entry
     * with toListItem, while QuestionsListMapper gets a bare DTO list from its endpoint and
     * converts it directly.
     */
    private object HistoryFootballMapper : (QuestionListHistoryResponseDto) -> List<QuestionListItem> {
        override fun invoke(data: QuestionListHistoryResponseDto) =
            data.result.map(QuestionListItemDto::toListItem)
    }

    private object HistoryQuestionsMapper : (QuestionListHistoryResponseDto) -> List<QuestionListItem> {
        override fun invoke(data: QuestionListHistoryResponseDto) =
            data.result.map(QuestionListItemDto::toListItem)
    }

    private object QuestionsListMapper : (List<QuestionListItemDto>) -> List<QuestionListItem> {
        override fun invoke(data: List<QuestionListItemDto>) =
            data.map(QuestionListItemDto::toListItem)
    }
}
