/*
 * Wraps each ApiService question call for a game id in network.result.safeApiCall. Reads are
 * passed through a mapper object with map, while the two answer writes return the call's result
 * unmapped. The answered flag picks between the first-time and edit endpoints, for both reading
 * and writing.
 */
package gamification.question

import api.ApiService
import javax.inject.Inject
import network.result.map

class QuestionRemoteDataSource @Inject constructor(
    private val service: ApiService,
) {
    suspend fun getQuestions(gameId: String) = network.result.safeApiCall {
        service.getQuestions(gameId)
    }
        .map(QuestionsResponseMapper)

    /**
     * The customAnswer map goes into AnswerRequestBody unchanged, the same body shape that
     * updateAnswers sends.
     */
    private suspend fun answerQuestions(gameId: String, customAnswer: Map<String, Long>) =
        network.result.safeApiCall {
            service.answerQuestions(gameId, AnswerRequestBody(customAnswer))
        }

    /**
     * QuestionItemMapper converts a QuestionResultDataDto directly instead of unwrapping a result
     * field.
     */
    suspend fun checkAnswerQuestions(gameId: String) =
        network.result.safeApiCall {
            service.checkAnswerQuestions(gameId)
        }
            .map(QuestionItemMapper)

    private suspend fun updateAnswers(gameId: String, customAnswer: Map<String, Long>) =
        network.result.safeApiCall {
            service.updateAnswers(gameId, AnswerRequestBody(customAnswer))
        }

    /**
     * Its mapper takes the same QuestionResponseDto type as the mapper in getQuestions.
     */
    private suspend fun getQuestionsForEdit(gameId: String) = network.result.safeApiCall {
        service.getQuestionsForEdit(gameId)
    }
        .map(EditQuestionsResponseMapper)

    // Questions that were already answered get their answers updated instead.
    suspend fun answerOrUpdateQuestions(
        gameId: String,
        customAnswer: Map<String, Long>,
        answered: Boolean,
    ) = when (answered) {
        true -> updateAnswers(gameId, customAnswer)
        false -> answerQuestions(gameId, customAnswer)
    }

    // Questions that were already answered are loaded in their editable form.
    suspend fun getQuestionsOrEdit(
        gameId: String,
        answered: Boolean,
    ) = when (answered) {
        true -> getQuestionsForEdit(gameId)
        false -> getQuestions(gameId)
    }
}
