/*
 * Function object that turns a QuestionResponseDto into a QuestionsResponse by converting only its
 * result field.
 */
package gamification.question

import app.game.model.QuestionResponseDto
import app.game.model.QuestionsResponse
import app.game.model.toQuestionsResponseFromDto

object EditQuestionsResponseMapper : (QuestionResponseDto) -> QuestionsResponse {
    override fun invoke(dto: QuestionResponseDto) =
        dto.result.toQuestionsResponseFromDto()
}
