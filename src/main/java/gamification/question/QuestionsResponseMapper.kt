/*
 * Turns a QuestionResponseDto into a QuestionsResponse by converting only its result field, the
 * same way EditQuestionsResponseMapper does.
 */
package gamification.question

import app.game.model.QuestionResponseDto
import app.game.model.QuestionsResponse
import app.game.model.toQuestionsResponseFromDto

object QuestionsResponseMapper : (QuestionResponseDto) -> QuestionsResponse {
    override fun invoke(dto: QuestionResponseDto) =
        dto.result.toQuestionsResponseFromDto()
}
